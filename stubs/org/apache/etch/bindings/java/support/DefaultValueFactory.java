/*
 * Stands in for the Apache Etch runtime (org.apache.etch), which no package registry serves.
 * Written from the calls that de.torvatec.idrive makes; only what those calls need.
 */
package org.apache.etch.bindings.java.support;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.ImportExportHelper;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * The value factory that a service's generated factory extends. Besides the service's types it
 * knows the fields every message has, the type "_exception" that answers a failed one-way message,
 * and the struct "_Etch_RuntimeException" that carries any exception the service does not
 * declare; it arrives as a RuntimeException with the original's text.
 */
public class DefaultValueFactory implements ValueFactory {

    public static final Field _mf_result = new Field("result");

    public static final Field _mf__messageId = new Field("_messageId");

    public static final Field _mf__inReplyTo = new Field("_inReplyTo");

    private static final Field _mf_msg = new Field("msg");

    private static final String EXCEPTION = "_exception";

    private static final String RUNTIME_EXCEPTION = "_Etch_RuntimeException";

    private final TypeMap mTypes;

    private final Class2TypeMap mClass2Type;

    protected DefaultValueFactory(String uri, TypeMap types, Class2TypeMap class2type) {
        mTypes = types;
        mClass2Type = class2type;
    }

    /**
     * Adds the built-in types to a service's maps.
     */
    public static void init(TypeMap types, Class2TypeMap class2type) {
        Type exception = types.get(EXCEPTION);
        exception.putValidator(_mf_result, Validator_custom.get(Throwable.class, 0, true));
        exception.putValidator(_mf__messageId, Validator_long.get(0));
        exception.putValidator(_mf__inReplyTo, Validator_long.get(0));
        exception.setResponseField(_mf_result);

        final Type runtimeException = types.get(RUNTIME_EXCEPTION);
        runtimeException.putValidator(_mf_msg, Validator_string.get(0));
        runtimeException.setImportExportHelper(new ImportExportHelper() {
            @Override
            public StructValue exportValue(ValueFactory vf, Object value) {
                StructValue struct = new StructValue(runtimeException, vf);
                struct.put(_mf_msg, value.toString());
                return struct;
            }

            @Override
            public Object importValue(StructValue struct) {
                return new RuntimeException((String) struct.get(_mf_msg));
            }
        });
    }

    @Override
    public Type get_mt__exception() {
        return mTypes.get(EXCEPTION);
    }

    @Override
    public Type getType(int id) {
        return mTypes.get(id);
    }

    @Override
    public Type getCustomStructType(Class<?> c) {
        Type type = mClass2Type.get(c);
        if (type == null && Throwable.class.isAssignableFrom(c)) {
            type = mTypes.get(RUNTIME_EXCEPTION);
        }
        return type;
    }
}
