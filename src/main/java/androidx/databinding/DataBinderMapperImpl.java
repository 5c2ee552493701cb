package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; the data-binding compiler writes it into
 * every app that uses data binding. It hands layouts to the app's own mapper, which adds the
 * mappers of the modules it depends on.
 *
 * The app's mapper is still out of the build while some of its binding classes are unfinished, so
 * it is named here the way the library loads feature modules: by package, to which the library
 * adds ".DataBinderMapperImpl", when a layout finds no binder (a missing class is skipped). Its
 * layouts whose bindings compile already are served by its ReadyDataBinderMapper until then.
 * MergedDataBinderMapper adds each mapper class once, so the app mapper's own list does not double
 * them later. The "my devices" screens' bindings are named the same way (by package), since they
 * rest on screens that land on their own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.dorratec.zyplay");
    addMapper("com.dorratec.zyplay.app.me.mydevice");
    addMapper(new com.dorratec.zyplay.ReadyDataBinderMapper());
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
