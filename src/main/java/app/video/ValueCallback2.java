package app.video;

/**
 * 接受一个输入类型为{@code T}的参数，不返回结果。
 *
 * <pre>{@code
 * void call(T value);
 * }
 * </pre>
 * <p>
 * 此为{@code ValueCallback2}函数式接口方法为{@code call},可用lambda表达式或方法引用.
 * @param <T> 输入值类型
 */
public interface ValueCallback2<T> {
    /**
     * @param value  输入值
     *
     */
    void call(T value);

}
