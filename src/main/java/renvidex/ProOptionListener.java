/*
 * Callbacks an options dialog sends when a named option is chosen, changes value or is reset.
 */
package renvidex;

public interface ProOptionListener {

    void onOptionChosen(String optionName, String optionValueName, Object optionValue);

    void onOptionValueChanged(String optionName, String optionValueName, Object optionValue);

    void onOptionReset(String optionName);
}
