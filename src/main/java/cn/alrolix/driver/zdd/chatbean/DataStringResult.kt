/*
 * Response wrapper; ShowMsg returns data, falling back to message when data is null.
 */
package cn.alrolix.driver.zdd.chatbean

data class DataStringResult(val code:String,val data:String?,val message:String,val status:Any?)
{
    fun ShowMsg(): String = data?:message
}
