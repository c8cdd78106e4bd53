package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galrelor.wolmobile2.DataBinderMapperImpl());
  }
}
