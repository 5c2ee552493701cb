/*
 * Three int constants, with values 0, 1 and 2, named as key groups.
 */
package app.command;

public interface KeyGroups {
    int GROUP_0 = 0;
    int GROUP_1 = 1;
    int GROUP_2 = 2;
}
