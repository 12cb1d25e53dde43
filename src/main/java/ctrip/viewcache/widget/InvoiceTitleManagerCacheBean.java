package ctrip.viewcache.widget;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.CustomerInvoiceSearchRequest;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class InvoiceTitleManagerCacheBean extends TourActivityCache {

    /**
     * 最后一次发送请求
     */
    public CustomerInvoiceSearchRequest lastRequest = null;

    /**
     * 最后一次请求成功
     */
    public CustomerInvoiceSearchRequest lastSuccessRequest = null;

    //抬头列表
    public ArrayList<CustomerUserInvoiceModel> invoiceTitleList = new ArrayList<CustomerUserInvoiceModel>();

    public int recordCount;

    //默认抬头
    public String invoiceTitle = "";

    // 请求是否成功
    public boolean isExecuteSuccess = true;

    // 消息
    public String result = "";

    /**
     * 从数据库获取保存的默认发票抬头
     */
    public static String getDefaultInvoiceTitle() {
        // 从数据库获取保存的发票抬头
        UserSelectRecord record = DatabaseAccess.getUserInfo(BusinessController.getAttribute(CacheKeyEnum.user_id), "InvoiceTitleManagerCacheBean",
                "InvoiceTitle");
        return record != null ? record.getItem_value() : "";
    }

    /**
     * 将选择的发票抬头存在数据库中
     *
     * @param invoiceTitle 被选择的默认发票抬头
     */
    public static void saveDefaultInvoiceTitle(String invoiceTitle) {
        DatabaseAccess.saveUserInfoRecord(BusinessController.getAttribute(CacheKeyEnum.user_id), "InvoiceTitleManagerCacheBean", "InvoiceTitle",
                invoiceTitle);
    }

    /**
     * 校验发票抬头格式
     */
    public static boolean checkInvoiceTitleValidity(String title) {
        boolean s = Pattern.compile("^[\\w\\u4e00-\\u9fa5\\u0022\\u0027\\s\\-_,.@&*()\uff08\uff09\u3002\uff0c\uff1b\uff1a\u2018\u2019\u201c\u201d]{1,200}$").matcher(title).find();

        return s;
    }

    /**
     * 根据infoid删除列表数据中的发票抬头
     */
    public void deleteInvoiceTitleFromList(long infoId) {
        if (invoiceTitleList.size() > 0) {
            for (CustomerUserInvoiceModel invoiceTitleModel : invoiceTitleList) {
                if (invoiceTitleModel.inforID == infoId) {
                    invoiceTitleList.remove(invoiceTitleModel);
                    return;
                }
            }
        }
    }

    /**
     * 根据infoid，对列表中的发票抬头进行排序，使其第一个显示
     */
    public void sortInvoiceTitleList(long invoiceId, String invoiceTitle) {
        int size = invoiceTitleList.size();
        if (size <= 1) {
            return;
        }
        for (int i = 0; i < size; i++) {

            CustomerUserInvoiceModel resultModel = invoiceTitleList.get(i);
            if (resultModel.inforID == invoiceId) {
                if (!"".equals(invoiceTitle)) {
                    resultModel.title = invoiceTitle;
                }
                invoiceTitleList.remove(resultModel);
                invoiceTitleList.add(0, resultModel);
                return;
            }
        }
    }

}
