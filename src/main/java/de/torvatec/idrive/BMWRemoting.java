package de.torvatec.idrive;

import java.io.Serializable;

/**
 * Calls, enums and value types shared by both ends of the remoting link. BMWRemotingClient extends
 * this with the callbacks.
 */
public interface BMWRemoting
{
	/**
	 * a literal constant.
	 */
	public static final int remotingInterfaceMajorVersion = 4;
	
	/**
	 * a literal constant.
	 */
	public static final int remotingInterfaceMinorVersion = 0;
	
	/**
	 * @return the version information of the server.
	 */
	public VersionInfo ver_getVersion();
	
	/**
	 * a constant for field type in class RHMIResourceData.
	 */
	public enum RHMIResourceType
	{
	
		/**
		 * processing unit description
		 */
		DESCRIPTION,
	
		/**
		 * text database
		 */
		TEXTDB,
	
		/**
		 * image database
		 */
		IMAGEDB,
	
		/**
		 * single text
		 */
		TEXTID,
	
		/**
		 * single image
		 */
		IMAGEID,
	
		/**
		 * single text in dummy table
		 */
		PREINSTTEXTID,
	
		/**
		 * single image in dummy database
		 */
		PREINSTIMAGEID,
	
		/**
		 * image as ARGB, 4 bytes per pixel, in IDrive contains align byte
		 */
		IMAGEDATA,
	
		/**
		 * IBA database
		 */
		IBADB;
	}
	
	/**
	 * voice session states.
	 */
	public enum VoiceSessionStateType
	{
		
		/**
		 * voice session granted
		 */
		VOICE_SESSION_STATE_ESTABLISHED,

		/**
		 * voice session finished
		 */
		VOICE_SESSION_STATE_TERMINATED,

		/**
		 * voice session rejected
		 */
		VOICE_SESSION_STATE_REJECTED;
	}
	
	/**
	 * voice session priorities.
	 */
	public enum VoicePriorityType
	{
		
		/**
		 * low priority
		 */
		VOICE_SESSION_PRIORITY_LOW,

		/**
		 * high priority
		 */
		VOICE_SESSION_PRIORITY_HIGH;
	}
	
	/**
	 * persistent resource types.
	 */
	public enum PersistentResourceType
	{
		
		/**
		 * text database
		 */
		TEXTDB,

		/**
		 * image database
		 */
		IMAGEDB;
	}
	
	/**
	 * map display modes.
	 */
	public enum MapMode
	{
		
		/**
		 * active map mode: circular GUI, just column 1
		 */
		MAP_MODE_ALL_LOCATIONS_WITH_CCP,

		/**
		 * inactive map mode: rectangular GUI, any column
		 */
		MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP,

		/**
		 * highlighted map mode: locations are hidden, highlight only
		 */
		MAP_MODE_HIGHLIGHTED_LOCATION;
	}
	
	/**
	 * map events.
	 */
	public enum MapEvent
	{
		
		/**
		 * map connection is ready
		 */
		MAP_READY,

		/**
		 * map can receive import
		 */
		MAP_IMPORT_READY,

		/**
		 * map import aborted
		 */
		MAP_IMPORT_ABORT,

		/**
		 * map import completed
		 */
		MAP_IMPORT_DONE,

		/**
		 * map delete completed
		 */
		MAP_DELETE_DONE;
	}
	
	/**
	 * application events.
	 */
	public enum AMEvent
	{
		
		/**
		 * application start completed
		 */
		AM_APP_START;
	}
	
	/**
	 * AV connection types.
	 */
	public enum AVConnectionType
	{
		
		/**
		 * Entertainment Connection: Microphone is not required while connection is active
		 */
		AV_CONNECTION_TYPE_ENTERTAINMENT,

		/**
		 * Interrupt Connection: Microphone may be required while connection is active
		 */
		AV_CONNECTION_TYPE_INTERRUPT;
	}
	
	/**
	 * AV button events.
	 */
	public enum AVButtonEvent
	{
		
		/**
		 * skip down press event
		 */
		AV_EVENT_SKIP_DOWN,

		/**
		 * skip up press event
		 */
		AV_EVENT_SKIP_UP,

		/**
		 * skip up long press event
		 */
		AV_EVENT_SKIP_LONG_UP,

		/**
		 * skip down long press event
		 */
		AV_EVENT_SKIP_LONG_DOWN,

		/**
		 * skip long press stop event
		 */
		AV_EVENT_SKIP_LONG_STOP;
	}
	
	/**
	 * player state for all players
	 */
	public enum AVPlayerState
	{
		
		/**
		 * player starts playing
		 */
		AV_PLAYERSTATE_PLAY,

		/**
		 * player pauses
		 */
		AV_PLAYERSTATE_PAUSE,

		/**
		 * player stops
		 */
		AV_PLAYERSTATE_STOP;
	}
	
	/**
	 * log levels as in Java. (higher levels imply lower ones + itself)
	 */
	public enum LogLevel
	{
		
		/**
		 * all log messages.
		 */
		ALL,

		/**
		 * errors and higher log level messages.
		 */
		ERROR,

		/**
		 * errors, warnings and higher log levels.
		 */
		WARN,

		/**
		 * errors, warnings, info and higher log levels.
		 */
		INFO,

		/**
		 * errors, warnings, infos, debugs and higher.
		 */
		DEBUG;
	}
	
	/**
	 * constants for PIA requests
	 */
	public enum PIAEvent
	{
		
		/**
		 * PIA is ready. Send this as soon as possible, do not queue.
		 */
		PIA_READY,

		/**
		 * Import request form IDrive, starting the import process
		 */
		PIA_IMPORT_REQUEST,

		/**
		 * Import finished
		 */
		PIA_IMPORT_DONE,

		/**
		 * Import failed
		 */
		PIA_IMPORT_FAILED,

		/**
		 * used to answer Import requests or the Request to see the result of a PIA_EXPORT
		 */
		PIA_REQUEST_RESULT,

		/**
		 * request from IDrive PIA to receive all data
		 */
		PIA_EXPORT,

		/**
		 * stop sending data, this ends the export process
		 */
		PIA_STOPPED;
	}
	
	/**
	 * a simple version info container.
	 */
	public class VersionInfo implements Serializable
	{
	
		/**
		 * Version of this interface will break existing callers.
		 */
		public Integer major;
	
		/**
		 * Interface enhanced, but will not break existing callers.
		 */
		public Integer minor;
	
		/**
		 * Patched version of the API.
		 */
		public Integer revision;
	
		/**
		 * no argument constructor
		 */
		public VersionInfo()
		{
			// does nothing.
		}
			
		/**
		 * fields constructor
		 * @param major Version of this interface will break existing callers.
		 * @param minor Interface enhanced, but will not break existing callers.
		 * @param revision Patched version of the API.
		 */
		public VersionInfo( Integer major, Integer minor, Integer revision )
		{
			// All three fields are boxed and may be null. toString then prints "null" for them.
			this.major = major;
			this.minor = minor;
			this.revision = revision;
		}
	
		@Override
		public String toString()
		{
			// VersionInfo(4, 0, 1) prints "VersionInfo(major=4; minor=0; revision=1)".
			return String.format( "VersionInfo(major=%s; minor=%s; revision=%s)", major, minor, revision );
		}
		
		/**
		 * @return Version of this interface will break existing callers.
		 */
		public Integer getMajor()
		{
			return major;
		}
	
		/**
		 * @param v Version of this interface will break existing callers.
		 */
		public void setMajor(Integer v)
		{
			major = v;
		}
	
		/**
		 * @return Interface enhanced, but will not break existing callers.
		 */
		public Integer getMinor()
		{
			return minor;
		}
	
		/**
		 * @param v Interface enhanced, but will not break existing callers.
		 */
		public void setMinor(Integer v)
		{
			minor = v;
		}
	
		/**
		 * @return Patched version of the API.
		 */
		public Integer getRevision()
		{
			return revision;
		}
	
		/**
		 * @param v Patched version of the API.
		 */
		public void setRevision(Integer v)
		{
			revision = v;
		}
	
	}
	
	/**
	 * Checked exception carrying an error id and message. getMessage is built only from those two
	 * fields, so the no-argument constructor gives "errorId=null; errorMsg=null".
	 */
	public class ServiceException extends Exception
	{
		
		/**
		 * These public fields can be changed directly or through the setters. getMessage reads
		 * whatever they hold at that moment.
		 */
		public Integer errorId;
		public String errorMsg;
		
		public ServiceException() {}

		public ServiceException(Integer errorId, String errorMsg) {
			this.errorId = errorId;
			this.errorMsg = errorMsg;
		}
		
		@Override
		public String getMessage() {
			return String.format("errorId=%s; errorMsg=%s", errorId, errorMsg);
		}
		
		public Integer getErrorId() {
			return errorId;
		}

		public void setErrorId(Integer errorId) {
			this.errorId = errorId;
		}
			
		public String getErrorMsg() {
			return errorMsg;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
	
	}
	
	/**
	 * Inside BMWRemoting and every interface or class that implements it, this nested checked type
	 * shadows java.lang.IllegalStateException. It must be declared or caught, unlike the runtime
	 * one.
	 */
	public class IllegalStateException extends Exception
	{
		
		public Integer errorId;
		public String errorMsg;
		
		public IllegalStateException() {}

		public IllegalStateException(Integer errorId, String errorMsg) {
			this.errorId = errorId;
			this.errorMsg = errorMsg;
		}
		
		@Override
		public String getMessage() {
			return String.format("errorId=%s; errorMsg=%s", errorId, errorMsg);
		}
		
		public Integer getErrorId() {
			return errorId;
		}

		public void setErrorId(Integer errorId) {
			this.errorId = errorId;
		}
			
		public String getErrorMsg() {
			return errorMsg;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
	
	}
	
	/**
	 * Shadows java.lang.SecurityException in the same way and is likewise checked.
	 */
	public class SecurityException extends Exception
	{
		
		public Integer errorId;
		public String errorMsg;
		
		public SecurityException() {}

		public SecurityException(Integer errorId, String errorMsg) {
			this.errorId = errorId;
			this.errorMsg = errorMsg;
		}
		
		@Override
		public String getMessage() {
			return String.format("errorId=%s; errorMsg=%s", errorId, errorMsg);
		}
		
		public Integer getErrorId() {
			return errorId;
		}

		public void setErrorId(Integer errorId) {
			this.errorId = errorId;
		}
			
		public String getErrorMsg() {
			return errorMsg;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
	
	}
	
	/**
	 * Shadows java.lang.IllegalArgumentException in the same way. This is the type that
	 * map_abortImport declares.
	 */
	public class IllegalArgumentException extends Exception
	{
		
		public Integer errorId;
		public String errorMsg;
		
		public IllegalArgumentException() {}

		public IllegalArgumentException(Integer errorId, String errorMsg) {
			this.errorId = errorId;
			this.errorMsg = errorMsg;
		}
		
		@Override
		public String getMessage() {
			return String.format("errorId=%s; errorMsg=%s", errorId, errorMsg);
		}
		
		public Integer getErrorId() {
			return errorId;
		}

		public void setErrorId(Integer errorId) {
			this.errorId = errorId;
		}
			
		public String getErrorMsg() {
			return errorMsg;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}
	
	}
	
	/**
	 * A resource is named by type and id together. Both are boxed and may be null when the
	 * no-argument constructor is used.
	 */
	public class RHMIResourceIdentifier implements Serializable
	{
	
		public RHMIResourceType type;
	
		/**
		 * unique ID
		 */
		public Integer id;
	
		/**
		 * no argument constructor
		 */
		public RHMIResourceIdentifier()
		{
			// does nothing.
		}
			
		/**
		 * fields constructor
		 * @param id unique ID
		 */
		public RHMIResourceIdentifier( RHMIResourceType type, Integer id )
		{
			this.type = type;
			this.id = id;
		}
	
		@Override
		public String toString()
		{
			return String.format( "RHMIResourceIdentifier(type=%s; id=%s)", type, id );
		}
		
		public RHMIResourceType getType()
		{
			return type;
		}
	
		public void setType(RHMIResourceType v)
		{
			type = v;
		}
	
		/**
		 * @return unique ID
		 */
		public Integer getId()
		{
			return id;
		}
	
		/**
		 * @param v unique ID
		 */
		public void setId(Integer v)
		{
			id = v;
		}
	
	}
	
	/**
	 * For IMAGEDATA the bytes are ARGB at 4 per pixel, so a 10 by 10 image needs 400 bytes.
	 */
	public class RHMIResourceData implements Serializable
	{
	
		public RHMIResourceType type;
	
		public byte[] data;
	
		/**
		 * no argument constructor
		 */
		public RHMIResourceData()
		{
			// does nothing.
		}
			
		/**
		 * fields constructor
		 */
		public RHMIResourceData( RHMIResourceType type, byte[] data )
		{
			this.type = type;
			// Keeps the caller's array itself, so later changes to it show through this object.
			this.data = data;
		}
	
		@Override
		public String toString()
		{
			// %s on a byte array prints its type and identity hash, not its contents.
			return String.format( "RHMIResourceData(type=%s; data=%s)", type, data );
		}
		
		public RHMIResourceType getType()
		{
			return type;
		}
	
		public void setType(RHMIResourceType v)
		{
			type = v;
		}
	
		public byte[] getData()
		{
			return data;
		}
	
		public void setData(byte[] v)
		{
			data = v;
		}
	
	}
	
	/**
	 * vendor holds key/value pairs in a single string, as its field comment says.
	 */
	public class RHMIMetaData implements Serializable
	{
	
		/**
		 * Logical Unit ID for multi-unit GUIs
		 */
		public String id;
	
		/**
		 * May be null. toString then prints "version=null".
		 */
		public VersionInfo version;
	
		/**
		 * Application Name
		 */
		public String name;
	
		/**
		 * Vendor Informations (Key/Value Pairs in CString)
		 */
		public String vendor;
	
		/**
		 * no argument constructor
		 */
		public RHMIMetaData()
		{
			// does nothing.
		}
			
		/**
		 * fields constructor
		 * @param id Logical Unit ID for multi-unit GUIs
		 * @param name Application Name
		 * @param vendor Vendor Informations (Key/Value Pairs in CString)
		 */
		public RHMIMetaData( String id, VersionInfo version, String name, String vendor )
		{
			this.id = id;
			this.version = version;
			this.name = name;
			this.vendor = vendor;
		}
	
		@Override
		public String toString()
		{
			return String.format( "RHMIMetaData(id=%s; version=%s; name=%s; vendor=%s)", id, version, name, vendor );
		}
		
		/**
		 * @return Logical Unit ID for multi-unit GUIs
		 */
		public String getId()
		{
			return id;
		}
	
		/**
		 * @param v Logical Unit ID for multi-unit GUIs
		 */
		public void setId(String v)
		{
			id = v;
		}
	
		public VersionInfo getVersion()
		{
			return version;
		}
	
		public void setVersion(VersionInfo v)
		{
			version = v;
		}
	
		/**
		 * @return Application Name
		 */
		public String getName()
		{
			return name;
		}
	
		/**
		 * @param v Application Name
		 */
		public void setName(String v)
		{
			name = v;
		}
	
		/**
		 * @return Vendor Informations (Key/Value Pairs in CString)
		 */
		public String getVendor()
		{
			return vendor;
		}
	
		/**
		 * @param v Vendor Informations (Key/Value Pairs in CString)
		 */
		public void setVendor(String v)
		{
			vendor = v;
		}
	
	}
	
	/**
	 * Table payload with row and column position and count fields. Nothing here checks that the
	 * dimensions of data agree with numRows or numColumns.
	 */
	public class RHMIDataTable implements Serializable
	{
	
		public Object[][] data;
	
		public Boolean virtualTableEnable;
	
		public Integer fromRow;
	
		public Integer numRows;
	
		public Integer totalRows;
	
		public Integer fromColumn;
	
		public Integer numColumns;
	
		public Integer totalColumns;
	
		/**
		 * no argument constructor
		 */
		public RHMIDataTable()
		{
			// does nothing.
		}
			
		/**
		 * fields constructor
		 */
		public RHMIDataTable( Object[][] data, Boolean virtualTableEnable, Integer fromRow, Integer numRows, Integer totalRows, Integer fromColumn, Integer numColumns, Integer totalColumns )
		{
			// Keeps the caller's array, not a copy.
			this.data = data;
			this.virtualTableEnable = virtualTableEnable;
			this.fromRow = fromRow;
			this.numRows = numRows;
			this.totalRows = totalRows;
			this.fromColumn = fromColumn;
			this.numColumns = numColumns;
			this.totalColumns = totalColumns;
		}
	
		@Override
		public String toString()
		{
			// The data array prints as its type and identity hash, not its cells.
			return String.format( "RHMIDataTable(data=%s; virtualTableEnable=%s; fromRow=%s; numRows=%s; totalRows=%s; fromColumn=%s; numColumns=%s; totalColumns=%s)", data, virtualTableEnable, fromRow, numRows, totalRows, fromColumn, numColumns, totalColumns );
		}
		
		public Object[][] getData()
		{
			return data;
		}
	
		public void setData(Object[][] v)
		{
			data = v;
		}
	
		public Boolean getVirtualTableEnable()
		{
			return virtualTableEnable;
		}
	
		public void setVirtualTableEnable(Boolean v)
		{
			virtualTableEnable = v;
		}
	
		public Integer getFromRow()
		{
			return fromRow;
		}
	
		public void setFromRow(Integer v)
		{
			fromRow = v;
		}
	
		public Integer getNumRows()
		{
			return numRows;
		}
	
		public void setNumRows(Integer v)
		{
			numRows = v;
		}
	
		public Integer getTotalRows()
		{
			return totalRows;
		}
	
		public void setTotalRows(Integer v)
		{
			totalRows = v;
		}
	
		public Integer getFromColumn()
		{
			return fromColumn;
		}
	
		public void setFromColumn(Integer v)
		{
			fromColumn = v;
		}
	
		public Integer getNumColumns()
		{
			return numColumns;
		}
	
		public void setNumColumns(Integer v)
		{
			numColumns = v;
		}
	
		public Integer getTotalColumns()
		{
			return totalColumns;
		}
	
		public void setTotalColumns(Integer v)
		{
			totalColumns = v;
		}
	
	}

	/**
	 * call when IDrive no longer sends MAP_EVENT  MAP_IMPORT_DONE or MAP_DELETE_DONE
	 * @param sessionId received from RegisterMapServiceCallback
	 * @param listId received from MAP_EVENT  MAP_IMPORT_READY
	 * @param reason see MAPRejectedReason
	 */
	public void map_abortImport( Integer sessionId, Integer listId, Integer reason )
	throws ServiceException, IllegalArgumentException;

	/**
	 * one-way diagnostic performance call.
	 */
	public void diag_perf_oneway(Object args);
}
