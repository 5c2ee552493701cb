/*
 * Execute-function-event message with tag 0x1A. Callers set mode, priority, delay, id, count and
 * event on an ExecuteFunctionBody, and the priority also chooses the header message id. isComplete
 * reports whether the body state is STATE_ON.
 */
package app.device.message;

import app.function.message.ExecuteFunctionBody;
import app.function.message.FunctionEvent;

import java.util.List;

public class ExecuteFunctionMessage extends ExtendedMessage<ExecuteFunctionBody> {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_ACTIVE = 1;

    /**
     * Priority values that setPriority recognises; each one selects a different header message id.
     */
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;

    /**
     * Body state values; isComplete compares the state against STATE_ON.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public ExecuteFunctionMessage() {
        super(new ExecuteFunctionBody());
    }

    /**
     * 设置模式。
     */
    public void setMode(int mode) {
        getBody().setMode(mode);
    }

    /**
     * 设置优先级，并按优先级切换消息标识。
     */
    public void setPriority(int priority) {
        // Only FLAG_32 and FLAG_16 change the message id. Any other priority, for example 5, keeps
        // the current id but is still stored in the body.
        if (priority == FLAG_32) {
            getHeader().setMessageId(15908);
        }
        if (priority == FLAG_16) {
            getHeader().setMessageId(15396);
        }
        getBody().setPriority(priority);
    }

    public void setDelay(int delay) {
        getBody().setDelay(delay);
    }

    public void setId(int id) {
        // Accepts 1 through 32767 inclusive. An id of 0, a negative id or 32768 throws
        // IllegalArgumentException before the body changes.
        if (id < 1 || id > 32767) {
            throw new IllegalArgumentException("Id must be > 1 and < 32767. id=" + id);
        }
        getBody().setId(id);
    }

    @Override
    public boolean isComplete() {
        return getState() == STATE_ON;
    }

    @Override
    public String getTag() {
        return "0x1A|" + "执行功能事件";
    }


    /**
     * 设置执行次数
     */
    public void setCount(int count) {
        getBody().setCount(count);
    }

    /**
     * 设置事件
     */
    public void setEvent(FunctionEvent event) {
        getBody().setEvent(event);
    }

    public int getCount() {
        return getBody().getCount();
    }

    public int getPriority() {
        return getBody().getPriority();
    }

    public List<Integer> getEvents() {
        return getBody().getEvents();
    }

    public List<FunctionEvent> getEventList() {
        return getBody().getEventList();
    }

    public int getState() {
        return getBody().getState();
    }

    public int getMode() {
        return getBody().getMode();
    }

    public ExecuteFunctionMessage(ExecuteFunctionMessage source) {
        // Only the source body is handed on, through ExecuteFunctionBody's copy constructor; the
        // source header is not passed to ExtendedMessage.
        super(new ExecuteFunctionBody(source.getBody()));
    }
}
