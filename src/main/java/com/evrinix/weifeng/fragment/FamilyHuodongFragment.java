package com.evrinix.weifeng.fragment;

/**
 * The activities tab of the family-education screen: the entries of type 2.
 */
public class FamilyHuodongFragment extends FamilyClassFragment {

    @Override
    protected int familyType() {
        return 2;
    }
}
