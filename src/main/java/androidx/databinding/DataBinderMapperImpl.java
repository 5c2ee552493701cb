package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler writes it into
 * every app that uses data binding. It hands layouts to the app's own mapper, which adds the
 * mappers of the modules it depends on.
 *
 * The app's mapper (and the community one) are still out of the build while some of their binding
 * classes are unfinished, so they are named here the way the library loads feature modules: by
 * class name, when a layout finds no binder (a missing class is logged and skipped). The module
 * mappers that build now are added directly, so their screens bind already; MergedDataBinderMapper
 * adds each mapper class once, so the app mapper's own list does not double them later.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.dorratec.zyplay.DataBinderMapperImpl");
    // Its layouts whose bindings compile already, until the whole app mapper loads.
    addMapper(new com.dorratec.zyplay.ReadyDataBinderMapper());
    addMapper("com.dorratec.community.DataBinderMapperImpl");
    // Its layouts whose bindings compile already, until the whole community mapper loads.
    addMapper(new com.dorratec.community.ReadyDataBinderMapper());
    addMapper(new com.dorratec.accountcore.DataBinderMapperImpl());
    addMapper(new com.dorratec.accountcoreui.DataBinderMapperImpl());
    addMapper(new com.dorratec.accountui.DataBinderMapperImpl());
    addMapper(new com.dorratec.component.DataBinderMapperImpl());
    addMapper(new com.dorratec.image.DataBinderMapperImpl());
    addMapper(new com.dorratec.live.DataBinderMapperImpl());
    addMapper(new com.dorratec.ui.DataBinderMapperImpl());
  }
}
