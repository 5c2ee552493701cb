package com.dorratec.protocol.core.entities;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import codec.ByteUtils;
import utils.Range;

/**
 * These are Gson deserializers for fields that arrive as bare integer codes, positional arrays or
 * hex strings rather than JSON objects. Position carries the meaning, and every axis array here is
 * ordered pitch, roll, yaw.
 */
public class Adapters {
    public static class WorkingModeDeserializer implements JsonDeserializer<List<WorkingMode>> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<WorkingMode> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each element is an integer code passed to WorkingMode.from. The result keeps the
            // input order.
            JsonArray array = checkArray(json);
            if (array == null) {
                return Collections.emptyList();
            }
            WorkingMode[] ret = new WorkingMode[array.size()];
            for (int i = 0; i < array.size(); i++) {
                ret[i] = WorkingMode.from(array.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class CameraManufacturersDeserializer implements JsonDeserializer<List<CameraManufacturer>> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<CameraManufacturer> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonArray array = json.getAsJsonArray();
            int size = array.size();
            // A one-element array holding CLOSE's value means no manufacturer and gives an empty
            // list. In a longer array, CLOSE is decoded like any other value. An empty array also
            // ends up as an empty list, because size is 0.
            if (size == 1 && array.get(0).getAsInt() == CameraManufacturer.CLOSE.value) {
                return Collections.emptyList();
            }
            CameraManufacturer[] ret = new CameraManufacturer[size];
            for (int i = 0; i < size; i++) {
                ret[i] = CameraManufacturer.from(array.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class KeyRedefineDeserializer implements JsonDeserializer<List<KeyRedefine>> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<KeyRedefine> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Entries that are not non-empty arrays are skipped and left null at their index. The
            // list keeps the input's size, and each result stays at the same position as its
            // source entry.
            JsonArray array = checkArray(json);
            if (array == null) {
                return Collections.emptyList();
            }
            int size = array.size();
            KeyRedefine[] ret = new KeyRedefine[array.size()];
            for (int i = 0; i < size; i++) {
                JsonArray entry = checkArray(array.get(i));
                if (entry == null) {
                    continue;
                }
                ret[i] = decodeKeyRedefine(entry.getAsJsonArray());
            }

            return Arrays.asList(ret);
        }

        /**
         * Each entry has the layout [group, value, [event, ...]]. For example, [1, 3, [0, 2]]
         * gives group 1, value 3 and events {0, 2}. The key type is always set to 0 here, whatever
         * the input holds.
         */
        private KeyRedefine decodeKeyRedefine(JsonArray array) {
            int keyGroup = array.get(0).getAsInt();
            int keyValue = array.get(1).getAsInt();
            JsonArray eventsJson = array.get(2).getAsJsonArray();
            int[] keyEvents = new int[eventsJson.size()];
            for (int i = 0; i < keyEvents.length; i++) {
                keyEvents[i] = eventsJson.get(i).getAsInt();
            }
            KeyRedefine keyRedefine = new KeyRedefine();
            keyRedefine.setKeyType(0);
            keyRedefine.setKeyGroup(keyGroup);
            keyRedefine.setKeyValue(keyValue);
            keyRedefine.setKeyEvents(keyEvents);

            return keyRedefine;
        }
    }

    public static class MotorStrengthDeserializer implements JsonDeserializer<List<Strength>> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<Strength> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each element is an integer code passed to Strength.from. An empty or non-array value
            // gives an empty list.
            JsonArray array = checkArray(json);
            if (array == null) {
                return Collections.emptyList();
            }
            Strength[] ret = new Strength[array.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = Strength.from(array.get(i).getAsInt());
            }
            return Arrays.asList(ret);
        }
    }

    public static class PresetDeserializer implements JsonDeserializer<List<Preset>> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<Preset> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // An empty or non-array value gives an empty list. Otherwise there is one Preset per
            // element, in input order.
            JsonArray array = checkArray(json);
            if (array == null) {
                return Collections.emptyList();
            }

            Preset[] ret = new Preset[array.size()];
            for (int i = 0; i < array.size(); i++) {
                ret[i] = createPreset(array.get(i));
            }

            return Arrays.asList(ret);
        }

        /**
         * Each entry holds three rows in the order pitch, roll, yaw. An entry that is not a
         * non-empty array becomes a Preset with default fields rather than null, so every index
         * still holds an object.
         */
        private Preset createPreset(JsonElement array) {
            Preset preset = new Preset();
            if (checkArray(array) == null) {
                return preset;
            }
            JsonArray rowArray = array.getAsJsonArray();
            preset.pitch = createRow(rowArray.get(0).getAsJsonArray());
            preset.roll = createRow(rowArray.get(1).getAsJsonArray());
            preset.yaw = createRow(rowArray.get(2).getAsJsonArray());
            return preset;
        }

        /**
         * A row has the layout [follow, control, smooth, dead], and only dead is read as a float.
         * For example, [50, 30, 20, 1.5] gives follow 50, control 30, smooth 20 and dead 1.5f.
         */
        private Preset.Row createRow(JsonElement array) {
            Preset.Row row = new Preset.Row();
            if (checkArray(array) == null) {
                return row;
            }
            JsonArray jsonArray = array.getAsJsonArray();

            row.follow = jsonArray.get(0).getAsInt();
            row.control = jsonArray.get(1).getAsInt();
            row.smooth = jsonArray.get(2).getAsInt();
            row.dead = jsonArray.get(3).getAsFloat();

            return row;
        }
    }

    public static class PresetLimitDeserializer implements JsonDeserializer<PresetLimit> {
        @Override
        public PresetLimit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonArray array = checkArray(json);
            // Fewer than three rows gives null rather than a partly filled object. This differs
            // from StrengthLimit and MoveLimit, which return an object with defaults.
            if (array == null || array.size() < 3) {
                return null;
            }
            PresetLimit presetLimit = new PresetLimit();

            presetLimit.pitch = parseRow(array.get(0));
            presetLimit.roll = parseRow(array.get(1));
            presetLimit.yaw = parseRow(array.get(2));

            return presetLimit;
        }

        /**
         * A row holds four ranges in the order follow, control, smooth, dead, for example
         * [[0,100],[0,100],[0,50],[0,5]]. A sub-array that is not a two-element array leaves that
         * field null through crateRange.
         */
        private PresetLimit.Row parseRow(JsonElement array) {
            JsonArray jsonArray = checkArray(array);
            PresetLimit.Row row = new PresetLimit.Row();
            if (jsonArray == null) {
                return row;
            }
            row.follow = crateRange(jsonArray.get(0));
            row.control = crateRange(jsonArray.get(1));
            row.smooth = crateRange(jsonArray.get(2));
            row.dead = crateRange(jsonArray.get(3));
            return row;
        }
    }

    public static class JoystickSpeedDeserializer implements JsonDeserializer<List<JoystickSpeed>> {
        @Override
        public List<JoystickSpeed> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each element is an integer code passed to JoystickSpeed.valueOf, in input order. An
            // empty array gives an empty list, because the loop never runs.
            JsonArray jsonArray = json.getAsJsonArray();
            JoystickSpeed[] speeds = new JoystickSpeed[jsonArray.size()];
            for (int i = 0; i < speeds.length; i++) {
                speeds[i] = JoystickSpeed.valueOf(jsonArray.get(i).getAsInt());
            }
            return Arrays.asList(speeds);
        }
    }

    public static class SceneModeDeserializer implements JsonDeserializer<List<SceneMode>> {
        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public List<SceneMode> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonArray array = checkArray(json);
            SceneMode[] ret;
            // [-1,-1,-1,-1,-1] 表示收藏列表为空
            if (array == null || array.get(0).getAsInt() == -1) {
                return Collections.emptyList();
            } else {
                // Only the first element is checked for the -1 marker. Once it is not -1, every
                // element, including any later -1, goes through SceneMode.valueOf.
                ret = new SceneMode[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    int value = array.get(i).getAsInt();
                    ret[i] = SceneMode.valueOf(value);
                }
            }
            return Arrays.asList(ret);
        }
    }

    public static class Hex2String implements JsonDeserializer<byte[]> {

        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         * <p>In the implementation of this call-back method, you should consider invoking
         * {@link JsonDeserializationContext#deserialize(JsonElement, Type)} method to create objects
         * for any non-trivial field of the returned object. However, you should never invoke it on the
         * the same type passing {@code json} since that will cause an infinite loop (Gson will call your
         * call-back method again).
         *
         * @param json    The Json data being deserialized
         * @param typeOfT The type of the Object to deserialize to
         * @param context
         * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
         * @throws JsonParseException if json is not in the expected format of {@code typeofT}
         */
        @Override
        public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Each pair of hex digits becomes one byte, high nibble first, so the output is half
            // the string's length. For example, "1aF0" gives {0x1A, (byte) 0xF0}, because 1 << 4 |
            // 0xa = 0x1A and 0xF << 4 | 0 = 0xF0.
            String hex = json.getAsString();
            int len = hex.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                        | Character.digit(hex.charAt(i + 1), 16));
            }
            return data;
        }
    }

    public static class StrengthLimitDeserializer implements JsonDeserializer<StrengthLimit> {
        @Override
        public StrengthLimit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Axes are filled in order pitch, roll, yaw, only as far as the array reaches. For
            // example, [[0,100],[10,90]] sets pitch and roll and leaves yaw at its default. A
            // non-array or empty value gives an object with every field at its default.
            StrengthLimit strengthLimit = new StrengthLimit();
            JsonArray array = checkArray(json);
            if (array == null) {
                return strengthLimit;
            }
            if (array.size() >= 1) {
                strengthLimit.pitch = crateRange(array.get(0));
            }

            if (array.size() >= 2) {
                strengthLimit.roll = crateRange(array.get(1));
            }

            if (array.size() >= 3) {
                strengthLimit.yaw = crateRange(array.get(2));
            }

            return strengthLimit;
        }
    }

    public static class MoveLimitDeserializer implements JsonDeserializer<MoveLimit> {
        @Override
        public MoveLimit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Same positional rule as StrengthLimitDeserializer. A short array fills only the
            // leading axes, and a non-array or empty value gives an all-default object.
            MoveLimit moveLimit = new MoveLimit();

            JsonArray array = checkArray(json);
            if (array == null) {
                return moveLimit;
            }

            if (array.size() >= 1) {
                moveLimit.pitch = crateRange(array.get(0));
            }

            if (array.size() >= 2) {
                moveLimit.roll = crateRange(array.get(1));
            }

            if (array.size() >= 3) {
                moveLimit.yaw = crateRange(array.get(2));
            }

            return moveLimit;
        }
    }


    public static class ConnectionMethodDeserializer implements JsonDeserializer<ConnectionMethod> {
        @Override
        public ConnectionMethod deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The value is a single integer code rather than an array, mapped through
            // ConnectionMethod.from.
            int value = json.getAsInt();
            return ConnectionMethod.from(value);
        }
    }

    public static class StoryAttributeDeserializer implements JsonDeserializer<StoryAttribute> {
        @Override
        public StoryAttribute deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            StoryAttribute sa = new StoryAttribute();
            // "precision", "notify" and "duration" must be present in the object. Only the
            // per-axis arrays inside precision may be absent, and a missing axis leaves its field
            // at the default.
            JsonObject root = json.getAsJsonObject();
            JsonObject precision = root.getAsJsonObject("precision");
            JsonArray pitch = precision.getAsJsonArray("pitch");
            JsonArray roll = precision.getAsJsonArray("roll");
            JsonArray yaw = precision.getAsJsonArray("yaw");

            sa.notify = root.get("notify").getAsBoolean();
            sa.duration = root.get("duration").getAsBoolean();

            if (pitch != null) {
                sa.pitch = parsePrecision(pitch);
            }

            if (roll != null) {
                sa.roll = parsePrecision(roll);
            }

            if (yaw != null) {
                sa.yaw = parsePrecision(yaw);
            }

            return sa;
        }

        /**
         * The layout is [value, notMove], for example [0.5, 1]. An array shorter than two leaves
         * both fields at their defaults, and elements beyond the second are ignored.
         */
        private StoryAttribute.Precision parsePrecision(JsonArray array) {
            StoryAttribute.Precision p = new StoryAttribute.Precision();
            if (array.size() >= 2) {
                p.value = array.get(0).getAsFloat();
                p.notMove = array.get(1).getAsInt();
            }
            return p;
        }
    }

    public static class MoveLineDeserializer implements JsonDeserializer<MoveLine> {
        @Override
        public MoveLine deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Under the bit layout below, 0x101 (257) sets pitch and yaw and leaves roll false.
            // Bits outside 0, 4 and 8 are ignored.
            int moveLine = json.getAsInt();
            // pitch, roll and yaw flags sit at bits 0, 4 and 8
            boolean pitch = ByteUtils.isBitSet(moveLine, 0);
            boolean roll = ByteUtils.isBitSet(moveLine, 4);
            boolean yaw = ByteUtils.isBitSet(moveLine, 8);

            return new MoveLine(pitch, roll, yaw);
        }
    }

    public static class ActiveDeserializer implements JsonDeserializer<Active> {
        @Override
        public Active deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The value is a single integer code rather than an array, mapped through Active.from.
            int code = json.getAsInt();
            return Active.from(code);
        }
    }

    /**
     * Returns null both for a value that is not an array and for an empty array, so callers treat
     * [] the same as a missing or scalar value. Every caller that uses the result has to handle
     * null.
     */
    private static JsonArray checkArray(JsonElement json) {
        if (!json.isJsonArray() || (json.isJsonArray() && json.getAsJsonArray().size() == 0)) {
            return null;
        }
        return json.getAsJsonArray();
    }

    /**
     * Reads the first two elements of an array as start and end, so [10, 80] becomes Range(10,
     * 80). Extra elements are ignored. Anything that is not an array of at least two elements
     * gives null instead of a range.
     */
    private static Range<Integer> crateRange(JsonElement array) {
        JsonArray jsonArray = checkArray(array);
        if (jsonArray != null && jsonArray.size() >= 2) {

            Integer start = jsonArray.get(0).getAsInt();
            Integer end = jsonArray.get(1).getAsInt();

            return new Range<>(start, end);
        }
        return null;
    }
}
