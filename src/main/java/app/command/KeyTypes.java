/*
 * Five int constants, with values 0 through 4, named as key types.
 */
package app.command;

public interface KeyTypes {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
}
