// Stands in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler
// generates into each app (no registry serves it). DataBindingUtil creates it to find the binding
// class of an inflated layout; like the generated class, it merges the app's own mapper, which in
// turn lists the library mappers it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cz.garrimex.hry.DataBinderMapperImpl());
    }
}
