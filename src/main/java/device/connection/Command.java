/*
 * A value object that pairs an integer code with an integer param. equals and hashCode both use
 * the two fields, so commands with the same code and param match in sets and maps. The fields are
 * public, so changing one while the command is in a hashed collection leaves it under its old
 * hash.
 */
package device.connection;

/**
 * 命令数据对象
 * 表示一个需要执行的控制命令，包含代码和参数
 */
public class Command {

    /**
     * 命令代码，用于标识具体的控制指令
     */
    public int code;

    /**
     * 命令参数
     */
    public int param;

    /**
     * 创建无参数的命令
     *
     * @param code 命令代码
     */
    public Command(int code) {
        // A command built with only a code has param 0, so Command(5) equals Command(5, 0).
        this(code, 0);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Command)) {
            return false;
        }

        Command command = (Command) object;

        if (code != command.code) {
            return false;
        }
        return param == command.param;
    }

    @Override
    public int hashCode() {
        // Example: code 2 and param 3 hash to 31 * 2 + 3 = 65.
        int result = code;
        result = 31 * result + param;
        return result;
    }

    /**
     * 创建带参数的命令
     *
     * @param code  命令代码
     * @param param 命令参数
     */
    public Command(int code, int param) {
        this.code = code;
        this.param = param;
    }

    /**
     * 获取命令代码
     *
     * @return 命令代码
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取命令参数
     *
     * @return 命令参数
     */
    public int getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "Cmd{" +
                "code=" + code +
                ", param=" + param +
                '}';
    }
}
