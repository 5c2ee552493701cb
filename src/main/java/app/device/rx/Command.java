/*
 * Pairs a command code with a parameter that defaults to 0, and compares and hashes commands by
 * both fields.
 */
package app.device.rx;

public class Command {

  public int code;
  public int param;

  public Command(int code) {
    this(code, 0);
  }

  public Command(int code, int param) {
    this.code = code;
    this.param = param;
  }

  public int getCode() {
    return code;
  }

  public int getParam() {
    return param;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Command)) return false;
    Command command = (Command) o;
    return code == command.code &&
        param == command.param;
  }

  @Override
  public int hashCode() {
    // Different pairs can collide, e.g. (1, 2) and (0, 33) both give 33; equals still tells them
    // apart.
    return code * 31 + param;
  }

  @Override
  public String toString() {
    return "Cmd{" +
        "code=" + code +
        ", param=" + param +
        '}';
  }
}
