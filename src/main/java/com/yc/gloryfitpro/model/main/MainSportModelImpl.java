package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.base.BaseModel;

/* The Sport tab's model: its pages read the sport model themselves */
public class MainSportModelImpl extends BaseModel {
}
