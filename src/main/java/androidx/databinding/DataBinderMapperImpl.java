package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler writes it into
 * every app that uses data binding. It hands layouts to the app's own mapper and the mappers of
 * the modules the app depends on. MergedDataBinderMapper adds each mapper class once, so the app
 * mapper's own list does not double them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorratec.zyplay.DataBinderMapperImpl());
    addMapper(new com.dorratec.community.DataBinderMapperImpl());
    addMapper(new com.dorratec.accountcore.DataBinderMapperImpl());
    addMapper(new com.dorratec.accountcoreui.DataBinderMapperImpl());
    addMapper(new com.dorratec.accountui.DataBinderMapperImpl());
    addMapper(new com.dorratec.component.DataBinderMapperImpl());
    addMapper(new com.dorratec.image.DataBinderMapperImpl());
    addMapper(new com.dorratec.live.DataBinderMapperImpl());
    addMapper(new com.dorratec.ui.DataBinderMapperImpl());
  }
}
