package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.IllegalArgumentException;
import de.torvatec.idrive.BMWRemoting.IllegalStateException;
import de.torvatec.idrive.BMWRemoting.LogLevel;
import de.torvatec.idrive.BMWRemoting.MapEvent;
import de.torvatec.idrive.BMWRemoting.MapMode;
import de.torvatec.idrive.BMWRemoting.PIAEvent;
import de.torvatec.idrive.BMWRemoting.PersistentResourceType;
import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIMetaData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;
import de.torvatec.idrive.BMWRemoting.SecurityException;
import de.torvatec.idrive.BMWRemoting.ServiceException;
import de.torvatec.idrive.BMWRemoting.VersionInfo;
import de.torvatec.idrive.BMWRemoting.VoicePriorityType;
import de.torvatec.idrive.BMWRemoting.VoiceSessionStateType;

/**
 * Implements the ValueFactory for de.torvatec.idrive.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	
	public ValueFactoryBMWRemoting( final String uri )
	{
		// types and class2type are static and are filled by the static initializer, which
		// completes before any constructor can run. Every instance therefore shares the same maps,
		// whatever uri it is given.
		super( uri, types, class2type );
	}
	
    /**
     * These handles are shared static state read by every helper. The enum importers compare
     * decoded fields against them with ==, so a decoded field must be this exact object to be
     * recognised.
     */
    public static Field _mf_ALL;
    public static Field _mf_AM_APP_START;
    public static Field _mf_AV_CONNECTION_TYPE_ENTERTAINMENT;
    public static Field _mf_AV_CONNECTION_TYPE_INTERRUPT;
    public static Field _mf_AV_EVENT_SKIP_DOWN;
    public static Field _mf_AV_EVENT_SKIP_LONG_DOWN;
    public static Field _mf_AV_EVENT_SKIP_LONG_STOP;
    public static Field _mf_AV_EVENT_SKIP_LONG_UP;
    public static Field _mf_AV_EVENT_SKIP_UP;
    public static Field _mf_AV_PLAYERSTATE_PAUSE;
    public static Field _mf_AV_PLAYERSTATE_PLAY;
    public static Field _mf_AV_PLAYERSTATE_STOP;
    public static Field _mf_DEBUG;
    public static Field _mf_DESCRIPTION;
    public static Field _mf_ERROR;
    public static Field _mf_IBADB;
    public static Field _mf_IMAGEDATA;
    public static Field _mf_IMAGEDB;
    public static Field _mf_IMAGEID;
    public static Field _mf_INFO;
    public static Field _mf_MAP_DELETE_DONE;
    public static Field _mf_MAP_IMPORT_ABORT;
    public static Field _mf_MAP_IMPORT_DONE;
    public static Field _mf_MAP_IMPORT_READY;
    public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
    public static Field _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP;
    public static Field _mf_MAP_MODE_HIGHLIGHTED_LOCATION;
    public static Field _mf_MAP_READY;
    public static Field _mf_PIA_EXPORT;
    public static Field _mf_PIA_IMPORT_DONE;
    public static Field _mf_PIA_IMPORT_FAILED;
    public static Field _mf_PIA_IMPORT_REQUEST;
    public static Field _mf_PIA_READY;
    public static Field _mf_PIA_REQUEST_RESULT;
    public static Field _mf_PIA_STOPPED;
    public static Field _mf_PREINSTIMAGEID;
    public static Field _mf_PREINSTTEXTID;
    public static Field _mf_TEXTDB;
    public static Field _mf_TEXTID;
    public static Field _mf_VOICE_SESSION_PRIORITY_HIGH;
    public static Field _mf_VOICE_SESSION_PRIORITY_LOW;
    public static Field _mf_VOICE_SESSION_STATE_ESTABLISHED;
    public static Field _mf_VOICE_SESSION_STATE_REJECTED;
    public static Field _mf_VOICE_SESSION_STATE_TERMINATED;
    public static Field _mf_WARN;
    public static Field _mf_data;
    public static Field _mf_errorId;
    public static Field _mf_errorMsg;
    public static Field _mf_fromColumn;
    public static Field _mf_fromRow;
    public static Field _mf_id;
    public static Field _mf_major;
    public static Field _mf_minor;
    public static Field _mf_name;
    public static Field _mf_numColumns;
    public static Field _mf_numRows;
    public static Field _mf_revision;
    public static Field _mf_totalColumns;
    public static Field _mf_totalRows;
    public static Field _mf_type;
    public static Field _mf_vendor;
    public static Field _mf_version;
    public static Field _mf_virtualTableEnable;
    /**
     * Each of these types gets its Java class and a helper in the static block below.
     */
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AMEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_LogLevel;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_MapEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_MapMode;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_PIAEvent;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType;
    public static Type _mt_de_torvatec_idrive_BMWRemoting_SecurityException;

	
	/**
	 * One pair of maps backs every factory instance. They are filled once in the static block
	 * below and locked at its end.
	 */
	private final static TypeMap types = new TypeMap();
	private final static Class2TypeMap class2type = new Class2TypeMap();
	static
	{
		// These calls run before the registrations below, which dereference the _mt_ and _mf_
		// statics. A handle that is still null at that point throws NullPointerException during
		// class initialization, and the class then fails to load with ExceptionInInitializerError.
		DefaultValueFactory.init( types, class2type );
		initTypes();
		initResults();
		initFields();
		initParams();

		// begin [class2type] RHMIMetaData
	
		
		class2type.put( RHMIMetaData.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData );
	    // This pairs with the class2type entry just above it, so both must name the same Java
	    // class.
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.setComponentType( RHMIMetaData.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				// The struct is built against the factory passed in as vf, which need not be this
				// instance.
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIMetaData, vf );
	    		final RHMIMetaData v = (RHMIMetaData) value;
	    			// Each field is written with its own put, and importValue reads back the same
	    			// set. A field added to RHMIMetaData needs a put here and a get there, or it
	    			// is not carried.
	    			struct.put( _mf_id, v.id );
	    	
	    		
	    			struct.put( _mf_version, v.version );
	    	
	    		
	    			struct.put( _mf_name, v.name );
	    	
	    		
	    			struct.put( _mf_vendor, v.vendor );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIMetaData v = new RHMIMetaData();
	    			// A null value passes the cast unchanged. A value of another class throws
	    			// ClassCastException.
	    			v.id = (String) struct.get( _mf_id );
	    	
	    		
	    			// The cast expects an already imported VersionInfo; a raw StructValue here
	    			// would throw ClassCastException. The VersionInfo helper is registered further
	    			// down in the same static block. That is enough, because no value can be
	    			// imported before the block has finished.
	    			v.version = (VersionInfo) struct.get( _mf_version );
	    	
	    		
	    			v.name = (String) struct.get( _mf_name );
	    	
	    		
	    			v.vendor = (String) struct.get( _mf_vendor );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceType
	
		
		class2type.put( RHMIResourceType.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType );
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.setComponentType( RHMIResourceType.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceType, vf );
	    		final RHMIResourceType v = (RHMIResourceType) value;
	    		// an enum constant is sent as a struct holding a single field named after it
	    		switch ( v )
	    		{
	    			case DESCRIPTION:
	    				struct.put( _mf_DESCRIPTION, true );
				    	break;
	    			case TEXTDB:
	    				struct.put( _mf_TEXTDB, true );
				    	break;
	    			case IMAGEDB:
	    				struct.put( _mf_IMAGEDB, true );
				    	break;
	    			case TEXTID:
	    				struct.put( _mf_TEXTID, true );
				    	break;
	    			case IMAGEID:
	    				struct.put( _mf_IMAGEID, true );
				    	break;
	    			case PREINSTTEXTID:
	    				struct.put( _mf_PREINSTTEXTID, true );
				    	break;
	    			case PREINSTIMAGEID:
	    				struct.put( _mf_PREINSTIMAGEID, true );
				    	break;
	    			case IMAGEDATA:
	    				struct.put( _mf_IMAGEDATA, true );
				    	break;
	    			case IBADB:
	    				struct.put( _mf_IBADB, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		RHMIResourceType v = null;
	    		// An empty struct returns null here rather than reaching iterator().next(), which
	    		// would throw NoSuchElementException on an empty key set. The exporter gives an
	    		// empty struct for any constant without a case, so such a constant comes back as
	    		// null after a round trip.
	    		if ( !struct.isEmpty() )
	    		{
	    			// Only the first key of the struct is read, so senders must put exactly one
	    			// field. With several keys, the result is whichever one the key set returns
	    			// first. Fields are matched with == against the static handles. A Field object
	    			// that is not the very same instance falls through every branch, even with an
	    			// equal name, and the result stays null.
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_DESCRIPTION )
	    				v = RHMIResourceType.DESCRIPTION;
	    			else
	    			if ( f == _mf_TEXTDB )
	    				v = RHMIResourceType.TEXTDB;
	    			else
	    			if ( f == _mf_IMAGEDB )
	    				v = RHMIResourceType.IMAGEDB;
	    			else
	    			if ( f == _mf_TEXTID )
	    				v = RHMIResourceType.TEXTID;
	    			else
	    			if ( f == _mf_IMAGEID )
	    				v = RHMIResourceType.IMAGEID;
	    			else
	    			if ( f == _mf_PREINSTTEXTID )
	    				v = RHMIResourceType.PREINSTTEXTID;
	    			else
	    			if ( f == _mf_PREINSTIMAGEID )
	    				v = RHMIResourceType.PREINSTIMAGEID;
	    			else
	    			if ( f == _mf_IMAGEDATA )
	    				v = RHMIResourceType.IMAGEDATA;
	    			else
	    			if ( f == _mf_IBADB )
	    				v = RHMIResourceType.IBADB;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceData
	
		
		class2type.put( RHMIResourceData.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData );
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.setComponentType( RHMIResourceData.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceData, vf );
	    		final RHMIResourceData v = (RHMIResourceData) value;
	    			struct.put( _mf_type, v.type );
	    	
	    		
	    			struct.put( _mf_data, v.data );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIResourceData v = new RHMIResourceData();
	    			// The cast expects the RHMIResourceType constant, not its single-field struct
	    			// form. It yields null whenever the enum importer did, for example for an
	    			// empty struct.
	    			v.type = (RHMIResourceType) struct.get( _mf_type );
	    	
	    		
	    			// _mf_data is shared: here it carries byte[], while RHMIDataTable uses the
	    			// same handle for Object[][]. Its meaning depends on the struct type it sits
	    			// in.
	    			v.data = (byte[]) struct.get( _mf_data );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIResourceIdentifier
	
		
		class2type.put( RHMIResourceIdentifier.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier );
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.setComponentType( RHMIResourceIdentifier.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIResourceIdentifier, vf );
	    		final RHMIResourceIdentifier v = (RHMIResourceIdentifier) value;
	    			struct.put( _mf_type, v.type );
	    	
	    		
	    			struct.put( _mf_id, v.id );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIResourceIdentifier v = new RHMIResourceIdentifier();
	    			v.type = (RHMIResourceType) struct.get( _mf_type );
	    	
	    		
	    			// _mf_id carries an Integer here but a String in RHMIMetaData. Each helper
	    			// casts to its own class, so a value of the other class throws
	    			// ClassCastException.
	    			v.id = (Integer) struct.get( _mf_id );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] RHMIDataTable
	
		
		class2type.put( RHMIDataTable.class, _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable );
	    _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.setComponentType( RHMIDataTable.class );
		_mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_RHMIDataTable, vf );
	    		final RHMIDataTable v = (RHMIDataTable) value;
	    			struct.put( _mf_data, v.data );
	    	
	    		
	    			struct.put( _mf_virtualTableEnable, v.virtualTableEnable );
	    	
	    		
	    			// The window values travel separately, and nothing here checks them against
	    			// each other or against data. For example, fromRow 10 with numRows 5 and
	    			// totalRows 12 passes through unchanged.
	    			struct.put( _mf_fromRow, v.fromRow );
	    	
	    		
	    			struct.put( _mf_numRows, v.numRows );
	    	
	    		
	    			struct.put( _mf_totalRows, v.totalRows );
	    	
	    		
	    			struct.put( _mf_fromColumn, v.fromColumn );
	    	
	    		
	    			struct.put( _mf_numColumns, v.numColumns );
	    	
	    		
	    			struct.put( _mf_totalColumns, v.totalColumns );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final RHMIDataTable v = new RHMIDataTable();
	    			// data is read as a two-dimensional array of arbitrary cell objects. A
	    			// one-dimensional or primitive array fails the cast.
	    			v.data = (Object[][]) struct.get( _mf_data );
	    	
	    		
	    			// The boxed casts accept null. If a target field is a primitive, a null here
	    			// throws NullPointerException on unboxing.
	    			v.virtualTableEnable = (Boolean) struct.get( _mf_virtualTableEnable );
	    	
	    		
	    			v.fromRow = (Integer) struct.get( _mf_fromRow );
	    	
	    		
	    			v.numRows = (Integer) struct.get( _mf_numRows );
	    	
	    		
	    			v.totalRows = (Integer) struct.get( _mf_totalRows );
	    	
	    		
	    			v.fromColumn = (Integer) struct.get( _mf_fromColumn );
	    	
	    		
	    			v.numColumns = (Integer) struct.get( _mf_numColumns );
	    	
	    		
	    			v.totalColumns = (Integer) struct.get( _mf_totalColumns );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] PersistentResourceType
	
		
		class2type.put( PersistentResourceType.class, _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType );
	    _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.setComponentType( PersistentResourceType.class );
		_mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_PersistentResourceType, vf );
	    		final PersistentResourceType v = (PersistentResourceType) value;
	    		// PersistentResourceType reuses the _mf_TEXTDB and _mf_IMAGEDB handles that
	    		// RHMIResourceType also uses. Only the struct's own type tells the two enums
	    		// apart, so renaming or splitting these fields affects both.
	    		switch ( v )
	    		{
	    			case TEXTDB:
	    				struct.put( _mf_TEXTDB, true );
				    	break;
	    			case IMAGEDB:
	    				struct.put( _mf_IMAGEDB, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// Same import rule as the other enums: an empty struct, or a field other than the
	    		// two handled here, gives null.
	    		PersistentResourceType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_TEXTDB )
	    				v = PersistentResourceType.TEXTDB;
	    			else
	    			if ( f == _mf_IMAGEDB )
	    				v = PersistentResourceType.IMAGEDB;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AMEvent
	
		
		class2type.put( AMEvent.class, _mt_de_torvatec_idrive_BMWRemoting_AMEvent );
	    _mt_de_torvatec_idrive_BMWRemoting_AMEvent.setComponentType( AMEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_AMEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AMEvent, vf );
	    		final AMEvent v = (AMEvent) value;
	    		// AMEvent has a single case. Any other value exports as an empty struct and
	    		// imports as null.
	    		switch ( v )
	    		{
	    			case AM_APP_START:
	    				struct.put( _mf_AM_APP_START, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		AMEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AM_APP_START )
	    				v = AMEvent.AM_APP_START;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVConnectionType
	
		
		class2type.put( AVConnectionType.class, _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType );
	    _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.setComponentType( AVConnectionType.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVConnectionType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVConnectionType, vf );
	    		final AVConnectionType v = (AVConnectionType) value;
	    		switch ( v )
	    		{
	    			case AV_CONNECTION_TYPE_ENTERTAINMENT:
	    				struct.put( _mf_AV_CONNECTION_TYPE_ENTERTAINMENT, true );
				    	break;
	    			case AV_CONNECTION_TYPE_INTERRUPT:
	    				struct.put( _mf_AV_CONNECTION_TYPE_INTERRUPT, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		AVConnectionType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_CONNECTION_TYPE_ENTERTAINMENT )
	    				v = AVConnectionType.AV_CONNECTION_TYPE_ENTERTAINMENT;
	    			else
	    			if ( f == _mf_AV_CONNECTION_TYPE_INTERRUPT )
	    				v = AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVPlayerState
	
		
		class2type.put( AVPlayerState.class, _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState );
	    _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.setComponentType( AVPlayerState.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVPlayerState.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVPlayerState, vf );
	    		final AVPlayerState v = (AVPlayerState) value;
	    		switch ( v )
	    		{
	    			case AV_PLAYERSTATE_PLAY:
	    				struct.put( _mf_AV_PLAYERSTATE_PLAY, true );
				    	break;
	    			case AV_PLAYERSTATE_PAUSE:
	    				struct.put( _mf_AV_PLAYERSTATE_PAUSE, true );
				    	break;
	    			case AV_PLAYERSTATE_STOP:
	    				struct.put( _mf_AV_PLAYERSTATE_STOP, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		AVPlayerState v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_PLAYERSTATE_PLAY )
	    				v = AVPlayerState.AV_PLAYERSTATE_PLAY;
	    			else
	    			if ( f == _mf_AV_PLAYERSTATE_PAUSE )
	    				v = AVPlayerState.AV_PLAYERSTATE_PAUSE;
	    			else
	    			if ( f == _mf_AV_PLAYERSTATE_STOP )
	    				v = AVPlayerState.AV_PLAYERSTATE_STOP;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] AVButtonEvent
	
		
		class2type.put( AVButtonEvent.class, _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent );
	    _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.setComponentType( AVButtonEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_AVButtonEvent, vf );
	    		final AVButtonEvent v = (AVButtonEvent) value;
	    		switch ( v )
	    		{
	    			case AV_EVENT_SKIP_DOWN:
	    				struct.put( _mf_AV_EVENT_SKIP_DOWN, true );
				    	break;
	    			case AV_EVENT_SKIP_UP:
	    				struct.put( _mf_AV_EVENT_SKIP_UP, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_UP:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_UP, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_DOWN:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_DOWN, true );
				    	break;
	    			case AV_EVENT_SKIP_LONG_STOP:
	    				struct.put( _mf_AV_EVENT_SKIP_LONG_STOP, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		AVButtonEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_AV_EVENT_SKIP_DOWN )
	    				v = AVButtonEvent.AV_EVENT_SKIP_DOWN;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_UP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_UP;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_UP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_UP;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_DOWN )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_DOWN;
	    			else
	    			if ( f == _mf_AV_EVENT_SKIP_LONG_STOP )
	    				v = AVButtonEvent.AV_EVENT_SKIP_LONG_STOP;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VoicePriorityType
	
		
		class2type.put( VoicePriorityType.class, _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType );
	    _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.setComponentType( VoicePriorityType.class );
		_mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VoicePriorityType, vf );
	    		final VoicePriorityType v = (VoicePriorityType) value;
	    		switch ( v )
	    		{
	    			case VOICE_SESSION_PRIORITY_LOW:
	    				struct.put( _mf_VOICE_SESSION_PRIORITY_LOW, true );
				    	break;
	    			case VOICE_SESSION_PRIORITY_HIGH:
	    				struct.put( _mf_VOICE_SESSION_PRIORITY_HIGH, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		VoicePriorityType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_VOICE_SESSION_PRIORITY_LOW )
	    				v = VoicePriorityType.VOICE_SESSION_PRIORITY_LOW;
	    			else
	    			if ( f == _mf_VOICE_SESSION_PRIORITY_HIGH )
	    				v = VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VoiceSessionStateType
	
		
		class2type.put( VoiceSessionStateType.class, _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType );
	    _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.setComponentType( VoiceSessionStateType.class );
		_mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VoiceSessionStateType, vf );
	    		final VoiceSessionStateType v = (VoiceSessionStateType) value;
	    		switch ( v )
	    		{
	    			case VOICE_SESSION_STATE_ESTABLISHED:
	    				struct.put( _mf_VOICE_SESSION_STATE_ESTABLISHED, true );
				    	break;
	    			case VOICE_SESSION_STATE_TERMINATED:
	    				struct.put( _mf_VOICE_SESSION_STATE_TERMINATED, true );
				    	break;
	    			case VOICE_SESSION_STATE_REJECTED:
	    				struct.put( _mf_VOICE_SESSION_STATE_REJECTED, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		VoiceSessionStateType v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_VOICE_SESSION_STATE_ESTABLISHED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_ESTABLISHED;
	    			else
	    			if ( f == _mf_VOICE_SESSION_STATE_TERMINATED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_TERMINATED;
	    			else
	    			if ( f == _mf_VOICE_SESSION_STATE_REJECTED )
	    				v = VoiceSessionStateType.VOICE_SESSION_STATE_REJECTED;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] LogLevel
	
		
		class2type.put( LogLevel.class, _mt_de_torvatec_idrive_BMWRemoting_LogLevel );
	    _mt_de_torvatec_idrive_BMWRemoting_LogLevel.setComponentType( LogLevel.class );
		_mt_de_torvatec_idrive_BMWRemoting_LogLevel.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_LogLevel, vf );
	    		final LogLevel v = (LogLevel) value;
	    		switch ( v )
	    		{
	    			case ALL:
	    				struct.put( _mf_ALL, true );
				    	break;
	    			case ERROR:
	    				struct.put( _mf_ERROR, true );
				    	break;
	    			case WARN:
	    				struct.put( _mf_WARN, true );
				    	break;
	    			case INFO:
	    				struct.put( _mf_INFO, true );
				    	break;
	    			case DEBUG:
	    				struct.put( _mf_DEBUG, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		LogLevel v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_ALL )
	    				v = LogLevel.ALL;
	    			else
	    			if ( f == _mf_ERROR )
	    				v = LogLevel.ERROR;
	    			else
	    			if ( f == _mf_WARN )
	    				v = LogLevel.WARN;
	    			else
	    			if ( f == _mf_INFO )
	    				v = LogLevel.INFO;
	    			else
	    			if ( f == _mf_DEBUG )
	    				v = LogLevel.DEBUG;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] PIAEvent
	
		
		class2type.put( PIAEvent.class, _mt_de_torvatec_idrive_BMWRemoting_PIAEvent );
	    _mt_de_torvatec_idrive_BMWRemoting_PIAEvent.setComponentType( PIAEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_PIAEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_PIAEvent, vf );
	    		final PIAEvent v = (PIAEvent) value;
	    		switch ( v )
	    		{
	    			case PIA_READY:
	    				struct.put( _mf_PIA_READY, true );
				    	break;
	    			case PIA_IMPORT_REQUEST:
	    				struct.put( _mf_PIA_IMPORT_REQUEST, true );
				    	break;
	    			case PIA_IMPORT_DONE:
	    				struct.put( _mf_PIA_IMPORT_DONE, true );
				    	break;
	    			case PIA_IMPORT_FAILED:
	    				struct.put( _mf_PIA_IMPORT_FAILED, true );
				    	break;
	    			case PIA_REQUEST_RESULT:
	    				struct.put( _mf_PIA_REQUEST_RESULT, true );
				    	break;
	    			case PIA_EXPORT:
	    				struct.put( _mf_PIA_EXPORT, true );
				    	break;
	    			case PIA_STOPPED:
	    				struct.put( _mf_PIA_STOPPED, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		PIAEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_PIA_READY )
	    				v = PIAEvent.PIA_READY;
	    			else
	    			if ( f == _mf_PIA_IMPORT_REQUEST )
	    				v = PIAEvent.PIA_IMPORT_REQUEST;
	    			else
	    			if ( f == _mf_PIA_IMPORT_DONE )
	    				v = PIAEvent.PIA_IMPORT_DONE;
	    			else
	    			if ( f == _mf_PIA_IMPORT_FAILED )
	    				v = PIAEvent.PIA_IMPORT_FAILED;
	    			else
	    			if ( f == _mf_PIA_REQUEST_RESULT )
	    				v = PIAEvent.PIA_REQUEST_RESULT;
	    			else
	    			if ( f == _mf_PIA_EXPORT )
	    				v = PIAEvent.PIA_EXPORT;
	    			else
	    			if ( f == _mf_PIA_STOPPED )
	    				v = PIAEvent.PIA_STOPPED;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] MapEvent
	
		
		class2type.put( MapEvent.class, _mt_de_torvatec_idrive_BMWRemoting_MapEvent );
	    _mt_de_torvatec_idrive_BMWRemoting_MapEvent.setComponentType( MapEvent.class );
		_mt_de_torvatec_idrive_BMWRemoting_MapEvent.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_MapEvent, vf );
	    		final MapEvent v = (MapEvent) value;
	    		switch ( v )
	    		{
	    			case MAP_READY:
	    				struct.put( _mf_MAP_READY, true );
				    	break;
	    			case MAP_IMPORT_READY:
	    				struct.put( _mf_MAP_IMPORT_READY, true );
				    	break;
	    			case MAP_IMPORT_ABORT:
	    				struct.put( _mf_MAP_IMPORT_ABORT, true );
				    	break;
	    			case MAP_IMPORT_DONE:
	    				struct.put( _mf_MAP_IMPORT_DONE, true );
				    	break;
	    			case MAP_DELETE_DONE:
	    				struct.put( _mf_MAP_DELETE_DONE, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		MapEvent v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_MAP_READY )
	    				v = MapEvent.MAP_READY;
	    			else
	    			if ( f == _mf_MAP_IMPORT_READY )
	    				v = MapEvent.MAP_IMPORT_READY;
	    			else
	    			if ( f == _mf_MAP_IMPORT_ABORT )
	    				v = MapEvent.MAP_IMPORT_ABORT;
	    			else
	    			if ( f == _mf_MAP_IMPORT_DONE )
	    				v = MapEvent.MAP_IMPORT_DONE;
	    			else
	    			if ( f == _mf_MAP_DELETE_DONE )
	    				v = MapEvent.MAP_DELETE_DONE;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] MapMode
	
		
		class2type.put( MapMode.class, _mt_de_torvatec_idrive_BMWRemoting_MapMode );
	    _mt_de_torvatec_idrive_BMWRemoting_MapMode.setComponentType( MapMode.class );
		_mt_de_torvatec_idrive_BMWRemoting_MapMode.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_MapMode, vf );
	    		final MapMode v = (MapMode) value;
	    		switch ( v )
	    		{
	    			case MAP_MODE_ALL_LOCATIONS_WITH_CCP:
	    				struct.put( _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP, true );
				    	break;
	    			case MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP:
	    				struct.put( _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP, true );
				    	break;
	    			case MAP_MODE_HIGHLIGHTED_LOCATION:
	    				struct.put( _mf_MAP_MODE_HIGHLIGHTED_LOCATION, true );
				    	break;
	    		}
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		MapMode v = null;
	    		if ( !struct.isEmpty() )
	    		{
	    			Field f = struct.keySet().iterator().next();
	    			if ( f == _mf_MAP_MODE_ALL_LOCATIONS_WITH_CCP )
	    				v = MapMode.MAP_MODE_ALL_LOCATIONS_WITH_CCP;
	    			else
	    			if ( f == _mf_MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP )
	    				v = MapMode.MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP;
	    			else
	    			if ( f == _mf_MAP_MODE_HIGHLIGHTED_LOCATION )
	    				v = MapMode.MAP_MODE_HIGHLIGHTED_LOCATION;
	    		}
	    			
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] SecurityException
	
		
		class2type.put( SecurityException.class, _mt_de_torvatec_idrive_BMWRemoting_SecurityException );
	    _mt_de_torvatec_idrive_BMWRemoting_SecurityException.setComponentType( SecurityException.class );
		_mt_de_torvatec_idrive_BMWRemoting_SecurityException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_SecurityException, vf );
	    		final SecurityException v = (SecurityException) value;
	    			// The four exception types share the errorId/errorMsg layout and the same
	    			// field handles. Each keeps its own type, so the receiver rebuilds the
	    			// matching exception class.
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		// The exception is built with the no-arg constructor and then filled. Only errorId
	    		// and errorMsg are carried; any other state of the exception is not exported.
	    		final SecurityException v = new SecurityException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] ServiceException
	
		
		class2type.put( ServiceException.class, _mt_de_torvatec_idrive_BMWRemoting_ServiceException );
	    _mt_de_torvatec_idrive_BMWRemoting_ServiceException.setComponentType( ServiceException.class );
		_mt_de_torvatec_idrive_BMWRemoting_ServiceException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_ServiceException, vf );
	    		final ServiceException v = (ServiceException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final ServiceException v = new ServiceException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] IllegalArgumentException
	
		
		class2type.put( IllegalArgumentException.class, _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException );
	    _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.setComponentType( IllegalArgumentException.class );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_IllegalArgumentException, vf );
	    		final IllegalArgumentException v = (IllegalArgumentException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final IllegalArgumentException v = new IllegalArgumentException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] IllegalStateException
	
		
		class2type.put( IllegalStateException.class, _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException );
	    _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.setComponentType( IllegalStateException.class );
		_mt_de_torvatec_idrive_BMWRemoting_IllegalStateException.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_IllegalStateException, vf );
	    		final IllegalStateException v = (IllegalStateException) value;
	    			struct.put( _mf_errorId, v.errorId );
	    	
	    		
	    			struct.put( _mf_errorMsg, v.errorMsg );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final IllegalStateException v = new IllegalStateException();
	    			v.errorId = (Integer) struct.get( _mf_errorId );
	    	
	    		
	    			v.errorMsg = (String) struct.get( _mf_errorMsg );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]

		// begin [class2type] VersionInfo
	
		
		class2type.put( VersionInfo.class, _mt_de_torvatec_idrive_BMWRemoting_VersionInfo );
	    _mt_de_torvatec_idrive_BMWRemoting_VersionInfo.setComponentType( VersionInfo.class );
		_mt_de_torvatec_idrive_BMWRemoting_VersionInfo.setImportExportHelper( new ImportExportHelper()
	    {
	    	public final StructValue exportValue( final ValueFactory vf, final Object value )
	    	{
				final StructValue struct = new StructValue( _mt_de_torvatec_idrive_BMWRemoting_VersionInfo, vf );
	    		final VersionInfo v = (VersionInfo) value;
	    			// Each version component is sent as a separate integer.
	    			struct.put( _mf_major, v.major );
	    	
	    		
	    			struct.put( _mf_minor, v.minor );
	    	
	    		
	    			struct.put( _mf_revision, v.revision );
	    	
	    		
	    		
	    		return struct;
	    	}
	    	
	    	public final Object importValue( final StructValue struct )
	    	{
	    		final VersionInfo v = new VersionInfo();
	    			// Absent or null components stay null in the boxed casts. If a component field
	    			// is a primitive, unboxing that null throws NullPointerException.
	    			v.major = (Integer) struct.get( _mf_major );
	    	
	    		
	    			v.minor = (Integer) struct.get( _mf_minor );
	    	
	    		
	    			v.revision = (Integer) struct.get( _mf_revision );
	    	
	    		
	    		
	    		return v;
	    	}
	    } );
	
		// end [class2type]
		
		types.lock();
		// Every type in the map is locked, including those added by DefaultValueFactory.init, not
		// just the ones registered above. Locking has to stay after the last registration, so a
		// new class2type block belongs above types.lock().
		for ( final Type t: types.values() )
			t.lock();
		// class2type is locked last, after its final put.
		class2type.lock();
	}
}
