/*
 * Sends requests to load, add, edit and delete invoice titles, and writes each outcome into an
 * InvoiceTitleManagerCacheBean supplied by the caller. Each public method first calls
 * checkValueAndGetSenderResul with a check that always passes, and builds a request only when the
 * returned model allows sending. The add, edit and delete methods share one private helper. In its
 * success callback, the helper maps the server result code to the bean's success flag and message,
 * then adjusts the cached list according to the operation type. Callers read the outcome from the
 * bean's fields rather than from the returned model.
 */
package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.other.CustomerInvoiceOperateRequest;
import ctrip.business.other.CustomerInvoiceOperateResponse;
import ctrip.business.other.CustomerInvoiceSearchRequest;
import ctrip.business.other.CustomerInvoiceSearchResponse;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.widget.InvoiceTitleManagerCacheBean;

public class InvoiceTitleManagerSender extends Sender{

    /**
     * Holds the one shared instance, created on the first getInstance call and reused afterwards.
     */
    private static InvoiceTitleManagerSender instance;

    private InvoiceTitleManagerSender() {
    }

    public static InvoiceTitleManagerSender getInstance() {
        if(instance == null)
            instance = new InvoiceTitleManagerSender();
        return instance;
    }
    
    /**
     * Sets the inherited cache flag on the shared instance. The setting therefore stays in effect
     * for later callers of the no-argument getInstance as well.
     */
    public static InvoiceTitleManagerSender getInstance(boolean useCache) {
        InvoiceTitleManagerSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }
    
    /**
     * Wraps the operate request in an entity and sends it through senderService. On success it
     * records the outcome on cacheBean. The title argument feeds only the cached-list updates, not
     * the request itself.
     */
    private SenderResultModel sendMessageStateSettingService(final InvoiceTitleManagerCacheBean cacheBean, CustomerInvoiceOperateRequest request, SenderResultModel resultModel, final String title) {
        RequestEntity entity = RequestEntity.create();
        entity.setRequest(request);
        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index) {
                CustomerInvoiceOperateResponse response = (CustomerInvoiceOperateResponse) senderTask.getResponseEntityArr()[index].getResponse();
                CustomerInvoiceOperateRequest lastRequest = (CustomerInvoiceOperateRequest) senderTask.getRequestEntityArr()[index].getRequest();
                // Defaults are set before the switch, so a result code outside 0 to 5 leaves the
                // bean marked successful with an empty message. For example, a result of 7 falls
                // through the switch and still counts as success.
                cacheBean.isExecuteSuccess = true;
                cacheBean.result = "";
                // result 0 is success; 1 to 5 are failures carrying a message
                switch (response.result) {
                    case 0:
                        cacheBean.result = "";
                        cacheBean.isExecuteSuccess = true;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        cacheBean.result = response.resultMessage;
                        cacheBean.isExecuteSuccess = false;
                        break;
                }
                
                // The cached list is touched only after a successful result. Update re-sorts the
                // list using the returned inforID and the new title, and Delete removes the entry
                // with that inforID.
                if(cacheBean.isExecuteSuccess){
                    if(lastRequest.operateType == BasicOperateTypeEnum.Update) {
                        cacheBean.sortInvoiceTitleList(response.inforID, title);
                    } else if(lastRequest.operateType == BasicOperateTypeEnum.Delete) {
                        cacheBean.deleteInvoiceTitleFromList(response.inforID);
                    } else if(lastRequest.operateType == BasicOperateTypeEnum.ReAdd) {
                        if(title != "") {
                            // For ReAdd, a new model built from the server's inforID and the given
                            // title is inserted at index 0, so it appears first in the list.
                            CustomerUserInvoiceModel model = new CustomerUserInvoiceModel();
                            model.inforID = response.inforID;
                            model.title = title;
                            cacheBean.invoiceTitleList.add(0, model);
                        }
                    }
                }
                
                // Returns true even when the server reported a failure code. That failure reaches
                // the caller only through cacheBean.isExecuteSuccess and cacheBean.result.
                return true;
            }
            
            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                return false;
            }
        }, entity);
        
        // Returns the same resultModel that was passed in.
        return resultModel;
    }
    
    public SenderResultModel sendGetInvoiceTitleList(final InvoiceTitleManagerCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder result) {
                return true;
            }
        }, "sendGetInvoiceTitleList");
        
        if(resultModel.isCanSender()) {
            CustomerInvoiceSearchRequest request = new CustomerInvoiceSearchRequest();
            // Keeps the search request on the bean as lastRequest before sending.
            cacheBean.lastRequest = request;
            RequestEntity entity = RequestEntity.create();
            entity.setRequest(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    CustomerInvoiceSearchResponse response = (CustomerInvoiceSearchResponse) senderTask.getResponseEntityArr()[index].getResponse();
                    // Replaces the cached list wholesale with the server's list, together with its
                    // record count.
                    cacheBean.invoiceTitleList = response.invoiceList;
                    cacheBean.recordCount = response.recordCount;
                    // Cleared first, so it stays empty unless the saved default title is still
                    // among the returned entries.
                    cacheBean.invoiceTitle = "";
                    String invoiceTitle = InvoiceTitleManagerCacheBean.getDefaultInvoiceTitle();
                    if (!StringUtil.isEmpty(invoiceTitle)) {
                        // Uses exact title equality. For example, with a saved default of "A" and
                        // returned titles "B" and "A", invoiceTitle becomes "A". If "A" is absent
                        // from the returned titles, invoiceTitle stays empty.
                        for(CustomerUserInvoiceModel model : response.invoiceList){
                            if(model.title.equals(invoiceTitle)){
                                cacheBean.invoiceTitle = invoiceTitle;
                                break;
                            }
                        }
                    }
                    return true;
                }
                
                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, entity);
        }
        
        return resultModel;
    }
    
    public SenderResultModel sendAddInvoiceTitle(final InvoiceTitleManagerCacheBean cacheBean, final String title) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder result) {
                return true;
            }
        }, "sendAddInvoiceTitle");
        
        if(resultModel.isCanSender()) {
            CustomerInvoiceOperateRequest request = new CustomerInvoiceOperateRequest();
            // The helper's list update has no branch for Add. After this call, only the bean's
            // success flag and message change.
            request.operateType = BasicOperateTypeEnum.Add;
            request.title = title;
            resultModel = sendMessageStateSettingService(cacheBean, request, resultModel, title);
        }
        
        return resultModel;
    }
    
    public SenderResultModel sendEditInvoiceTitle(final InvoiceTitleManagerCacheBean cacheBean, final String newTitle, final long infoID) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder result) {
                return true;
            }
        }, "sendAddInvoiceTitle");
        
        if (resultModel.isCanSender()) {
            CustomerInvoiceOperateRequest request = new CustomerInvoiceOperateRequest();
            request.operateType = BasicOperateTypeEnum.Update;
            request.title = newTitle;
            // infoID selects the entry to change. newTitle also goes to the helper so that the
            // cached list can be re-sorted with it on success.
            request.infoID = infoID;
            resultModel = sendMessageStateSettingService(cacheBean, request, resultModel, newTitle);
        }
        
        return resultModel;
    }
    
    public SenderResultModel sendDeleteInvoiceTitle(final InvoiceTitleManagerCacheBean cacheBean, long infoID) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String errorMsg, StringBuilder result) {
                return true;
            }
        }, "sendAddInvoiceTitle");
        
        if (resultModel.isCanSender()) {
            CustomerInvoiceOperateRequest request = new CustomerInvoiceOperateRequest();
            request.operateType = BasicOperateTypeEnum.Delete;
            request.infoID = infoID;
            // Passes an empty title because the Delete path needs only the inforID returned by the
            // server.
            resultModel = sendMessageStateSettingService(cacheBean, request, resultModel, "");
        }
        
        return resultModel;
    }

}
