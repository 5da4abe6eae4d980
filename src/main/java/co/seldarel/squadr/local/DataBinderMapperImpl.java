package co.seldarel.squadr.local;

/**
 * This module has no layouts: its mapper is the one of a module without bindings.
 */
public class DataBinderMapperImpl extends co.seldarel.squadr.common.DataBinderMapperImpl {
}
