/*
 * Checks which of phone or mail PrivateGetCodeViewModel works on as setStatus moves between
 * stages, with mail chosen beforehand.
 */
package account.viewmodel;

import static org.junit.Assert.assertEquals;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The code screen works on the phone or the mail: the activity's stage first, else the choice made before. */
@RunWith(RobolectricTestRunner.class)
public class PrivateGetCodeViewModelTest {

    @Test
    public void stageDecidesThePasswordCodeElseTheChoice() {
        PrivateGetCodeViewModel viewModel = new PrivateGetCodeViewModel();
        viewModel.chosenEmail = true;

        viewModel.setStatus(PrivateGetCodeStatus.MODIFY_PASS);
        // With modifyMode unset, MODIFY_PASS follows the earlier mail choice, so isPhone is false;
        // once modifyMode is true, the same stage switches to the phone.
        assertEquals(false, viewModel.isPhone.getValue());

        viewModel.modifyMode.setValue(true);
        viewModel.setStatus(PrivateGetCodeStatus.MODIFY_PASS);
        assertEquals(true, viewModel.isPhone.getValue());

        viewModel.setStatus(PrivateGetCodeStatus.BIND);
        assertEquals(false, viewModel.isPhone.getValue());
        assertEquals("", viewModel.name.getValue());
    }
}
