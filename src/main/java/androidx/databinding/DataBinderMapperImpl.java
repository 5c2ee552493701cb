package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler writes it into
 * every app that uses data binding. It hands layouts to the app's own mapper, which adds the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorratec.zyplay.DataBinderMapperImpl());
  }
}
