package com.obveNix;

import androidx.databinding.BindingBuildInfo;

/**
 * Annotated to trigger the data binding processor.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
