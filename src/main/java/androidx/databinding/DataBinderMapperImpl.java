/*
 * Forwards binding lookups to the app's generated mapper, which is registered once when this
 * object is built.
 */
package androidx.databinding;

/**
 * DataBindingUtil creates this class by name in its static initializer; the data-binding compiler
 * normally generates it in the app. It hands every layout lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyvator.DataBinderMapperImpl());
  }
}
