/*
 * A leaf row of the key-redefine list. It has a key code and an event code fixed at construction,
 * plus the assigned KeyFunc and its display text, which stay null until their setters run.
 * getChildNode returns null, so nothing sits below this node. KeySubItemProvider and
 * EventCodeExtractor read its event code.
 */
package po;

import androidx.annotation.Nullable;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class KeyItemNode extends BaseNode {
    public KeyFunc currentKeyFunc;
    public String currentText;
    public KeyFunc[] keyFuncOptions;
    public int keyCode;
    public int eventCode;

    public int getEventCode() {
        return this.eventCode;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public KeyFunc[] getKeyFuncOptions() {
        return this.keyFuncOptions;
    }

    public KeyFunc getCurrentKeyFunc() {
        return this.currentKeyFunc;
    }

    public void setCurrentKeyFunc(KeyFunc currentKeyFunc) {
        this.currentKeyFunc = currentKeyFunc;
    }

    public String getCurrentText() {
        return this.currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public KeyItemNode(int key, int event) {
        super();
        this.keyCode = key;
        this.eventCode = event;
    }

    @Override
    @Nullable
    public List<BaseNode> getChildNode() {
        return null;
    }
}
