package messages;

import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The CCS parameter exchange: the request names a parameter id (and, to write, its value); the
 * reply carries the CCS status and the parameters as id and text pairs.
 */
public abstract class CcsMessage extends BlCommandMessage {
    public short id;
    public String value;
    public CCSParams params = new CCSParams(CCSStatus.WAIT, new LinkedHashMap<>());

    public short getId() {
        return id;
    }

    public CCSParams getParams() {
        return params;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u16(id).u8(CCSStatus.toValue(params.getStatus()));
        Map<Short, String> values = new LinkedHashMap<>(params.getValues());
        if (value != null) {
            values.put(id, value);
        }
        out.u8(values.size());
        for (Map.Entry<Short, String> entry : values.entrySet()) {
            out.u16(entry.getKey()).str(entry.getValue());
        }
    }

    @Override
    protected void readBody(Reader in) {
        id = in.s16();
        CCSStatus status = CCSStatus.toStatus((byte) in.u8());
        int count = in.u8();
        Map<Short, String> values = new LinkedHashMap<>();
        for (int i = 0; i < count && in.hasMore(); i++) {
            short key = in.s16();
            values.put(key, in.str());
        }
        params = new CCSParams(status, values);
    }
}
