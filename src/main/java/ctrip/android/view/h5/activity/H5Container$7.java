package ctrip.android.view.h5.activity;
