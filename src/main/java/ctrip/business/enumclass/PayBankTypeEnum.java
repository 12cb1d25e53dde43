package ctrip.business.enumclass;

/*支付银行类型
 */
public enum PayBankTypeEnum implements IEnum {
    NULL(-1),      
    /**
     * Bank codes after Any are distinct powers of two, so several banks can be combined into one
     * bitmask, e.g. 1|8 = 9.
     */
    Any(0), // 通用        
    ALPAY(1), // 工商银行
    LLPAY(2), // 建设银行
    LAPAY(4), // 农业银行
    TNPAY(8),// 招商银行
    PAYPL(16),// 浦发银行
    CBPAY(32),// 中国银行
    ABPAY(64),// 光大银行
    IBPAY(128), // 兴业银行
    BCPAY(256), // 交通银行
    PDPAY(512), // 平安银行
    CMPAY(1024),// 民生银行
    CNPAY(2048), // 中信银行
    PSPAY(4096),// 邮政银行
    CTPAY(8192);// 广东发展银行
    
    private int value;
    
    private PayBankTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {    
        return  value;
    }
    
    @Override
    public void setValue(int value) {    
        this.value =value;
    }
    
    @Override
    public String toString()
    {
      // Prints code then name, e.g. "32CBPAY".
      return this.value + name();
    }
}
