package state;

/** The firmware upgrade state (FirmwareUpgradeViewModel's codes) as a plain int for a switch. */
public final class UpgradeStateMapper {
    private UpgradeStateMapper() {
    }

    /** A state not set yet counts as idle (0), the state an upgrade screen starts in. */
    public static int toInt(Integer state) {
        return state == null ? 0 : state;
    }
}
