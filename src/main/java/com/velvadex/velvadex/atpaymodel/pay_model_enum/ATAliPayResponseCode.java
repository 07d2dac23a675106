/*
 * Alipay payment result statuses. toString renders each one as its numeric result-code string, so
 * a result code can be compared against a constant's toString().
 */
package com.velvadex.velvadex.atpaymodel.pay_model_enum;

/**
 * Desc:支付宝支付结果的响应code
 */

public enum  ATAliPayResponseCode {

    /** 订单支付成功 . */
    SUCCESS ,

    /** 支付结果因为支付渠道原因或者系统原因还在等待支付结果确认,最终交易是否成功以服务端异步通知为准（小概率状态）. */
    IN_PROGRESS ,

    /** 代表订单支付失败. */
    FAILURE ,

    /** 代表用户中途取消. */
    CANCEL ,

    /** 代表网络连接出错. */
    INTERNET_ERROR ;

    /**
     * Maps each constant to its code: for example, CANCEL gives "6001" and SUCCESS gives "9000".
     * Every current constant has a case, so the default branch, which falls back to the constant
     * name, is reached only by a constant added without one.
     */
    @Override public String toString() {
        String response ;
        switch (this) {
            case SUCCESS :
                response = "9000" ;
                break ;
            case IN_PROGRESS :
                response = "8000" ;
                break ;
            case FAILURE :
                response = "4000" ;
                break ;
            case CANCEL :
                response = "6001" ;
                break ;
            case INTERNET_ERROR :
                response = "6002" ;
                break ;
            default :
                response = super.toString() ;
                break ;
        }
        return response ;
    }
}
