package com.yc.gloryfitpro.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/* State the tabs of one activity share; -1 until a value is known */
public class AppCommonViewModel extends ViewModel {
    /* 0 unconnected, 1 connecting, 2 connected, 3 bluetooth off */
    public final MutableLiveData<Integer> bleConnectState = new MutableLiveData<>(-1);
    /* 1000 when a sync with the watch has finished */
    public final MutableLiveData<Integer> syncDataState = new MutableLiveData<>(-1);
}
