// Stands in for the class the data-binding compiler writes for the app (androidx.databinding.DataBinderMapperImpl):
// DataBindingUtil's mapper, handing on to the app module's generated mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.alrolix.wyc.driver.DataBinderMapperImpl());
    }
}
