package cn.alrolix.driver.zdd.viewmodel

const val ADJUST_DEPART_DATE_TIME = 1
