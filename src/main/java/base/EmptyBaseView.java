/*
 * No-op Detachable: onDetach does nothing, for callers that need a placeholder.
 */
package base;

// 空实现
public class EmptyBaseView implements Detachable {
    @Override
    public void onDetach() {

    }
}
