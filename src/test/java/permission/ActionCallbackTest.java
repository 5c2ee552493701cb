package permission;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * PermissionChain reports a refused permission through onSuccess and the end of a fully granted
 * request through onFailure; each reaches the side of the pair that a listener overrides.
 */
public class ActionCallbackTest {

    @Test
    public void grantedRunsTheActionAndRefusedTheOtherSide() {
        StringBuilder calls = new StringBuilder();
        ActionCallback grantDeny = new ActionCallback() {
            @Override
            public void onGranted() {
                calls.append("granted;");
            }

            @Override
            public void onDenied() {
                calls.append("denied;");
            }
        };
        ActionCallback confirmCancel = new ActionCallback() {
            @Override
            public void onConfirm() {
                calls.append("confirm;");
            }

            @Override
            public void onCancel() {
                calls.append("cancel;");
            }
        };

        grantDeny.onFailure();
        grantDeny.onSuccess();
        confirmCancel.onFailure();
        confirmCancel.onSuccess();

        assertEquals("granted;denied;confirm;cancel;", calls.toString());
    }
}
