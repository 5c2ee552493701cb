/*
 * Response type with no fields of its own; everything comes from BaseResponse.
 */
package app.frame;

import message.BaseResponse;

public class Command extends BaseResponse {
    public Command() {
    }

    public Command(int i) {
    }
}
