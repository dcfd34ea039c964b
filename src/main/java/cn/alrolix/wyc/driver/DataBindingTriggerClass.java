package cn.alrolix.wyc.driver;

public class DataBindingTriggerClass {}
