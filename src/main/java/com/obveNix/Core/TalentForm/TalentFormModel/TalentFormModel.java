package com.obveNix.Core.TalentForm.TalentFormModel;

/**
 * Answer to the talent form; callers read nothing from it.
 */
public class TalentFormModel {


}
