/*
 * Builds member-management requests (business type 4) to add, edit or delete a person, or to
 * delete that person's ID cards, and keeps the session's person list in step with them. Each
 * public send method validates its input and fills a CustomerPassengerOperateRequest. For the add,
 * edit and delete-person calls it then either hands the request to senderService with a callback
 * or, for a guest login, skips the network and updates the cache at once. The three refresh
 * methods share the list held by SessionCache, change it in place and put it back under
 * personList. A single shared instance is created lazily by getInstance.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.system.CustomerPassengerOperateRequest;
import ctrip.business.system.CustomerPassengerOperateResponse;
import ctrip.business.system.model.CustomerIDCardOperateItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class PersonSender extends Sender {

    private static PersonSender instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PersonSender getInstance() {
        if (instance == null) {
            instance = new PersonSender();

        }
        return instance;
    }

    /**
     * The cache flag is set on the shared instance, so the choice also holds for every later
     * caller of getInstance, with or without the flag.
     */
    public static PersonSender getInstance(boolean isUseCache) {
        PersonSender s = getInstance();
        s.setUseCache(isUseCache);
        return s;
    }


    /**
     * 刷新缓存--添加成员
     */
    final void refreshAdd(PersonModel passengerModel, int newinforID) {
        ArrayList<PersonModel> list = SessionCache.getInstance().getPersonList();

        // The ID is overwritten first, so the match below and the cached entry both use the new
        // ID.
        passengerModel.inforID = newinforID;

        int existIndex = -1;
        // An entry with the same ID is replaced where it stands; otherwise the model is inserted
        // at the front, so a newly added member is listed first. Only the first matching entry is
        // replaced.
        for (int i = 0; i < list.size(); i++) {
            PersonModel m = list.get(i);
            if (m.inforID == passengerModel.inforID) {
                list.set(i, passengerModel);
                existIndex = i;
                break;
            }
        }
        if (existIndex == -1) {
            list.add(0, passengerModel);
        }

        SessionCache.getInstance().put(SessionCacheEnum.personList, list);
    }

    /**
     * 刷新缓存--删除成员
     */
    final void refreshDelet(int inforID) {
        //户籍本成员列表缓存
        ArrayList<PersonModel> passengerList = SessionCache.getInstance().getPersonList();
        // Only the first entry with this ID is removed; if none matches, the list is stored back
        // unchanged.
        for (int i = 0; i < passengerList.size(); i++) {
            if (passengerList.get(i).inforID == inforID) {
                passengerList.remove(i);
                break;
            }
        }
        SessionCache.getInstance().put(SessionCacheEnum.personList, passengerList);

    }

    /**
     * 刷新缓存--编辑成员
     */
    final void refreshEdit(PersonModel passengerModel) {
        //户籍本成员列表缓存
        ArrayList<PersonModel> passengerList = SessionCache.getInstance().getPersonList();
        // The old entry is taken out and the edited model is put at the front, so the latest
        // change is listed first; if no entry has the ID, nothing is added.
        for (int i = 0; i < passengerList.size(); i++) {
            if (passengerList.get(i).inforID == passengerModel.inforID) {
                passengerList.remove(i);
                passengerList.add(0, passengerModel);
                break;
            }
        }
        SessionCache.getInstance().put(SessionCacheEnum.personList, passengerList);
    }

    /**
     * 添加成员
     */
    public SenderResultModel sendAddPerson(final PersonModel passengerModel) {
        // Adding has no precondition: the check always returns true, so a request is built
        // whenever the result model allows sending.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {

            @Override
            public boolean checkValue(String methodName, StringBuilder errMsg) {
                return true;
            }
        }, "sendAddPerson");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            CustomerPassengerOperateRequest request = new CustomerPassengerOperateRequest();

            // The model's current ID is sent as it stands; on success the server's ID replaces it
            // in the cache.
            request.inforID = passengerModel.inforID;
            // 业务类型：4成员管理
            request.businessType = 4;
            // 操作请求类型：1-添加
            request.operateType = 1;

            request.nameCN = passengerModel.nameCN;
            request.nameEN = passengerModel.nameEN;
            // When either name part is missing but the English name is set, the English name is
            // split on a slash as last/first, so LAST/FIRST gives lastName LAST and firstName
            // FIRST. Any other part count, such as A/B/C or a name with no slash, falls back to
            // the model's own name parts, even if they are empty.
            if((StringUtil.emptyOrNull(passengerModel.firstName) || StringUtil.emptyOrNull(passengerModel.lastName))
                    && !StringUtil.emptyOrNull(passengerModel.nameEN)){
                //英文名拆分为姓和名
                String[] names = passengerModel.nameEN.split("/");
                if (names!=null && names.length == 2){
                    request.lastName = names[0];
                    request.firstName = names[1];
                } else {
                    request.firstName = passengerModel.firstName;
                    request.lastName = passengerModel.lastName;
                }
            } else {
                request.firstName = passengerModel.firstName;
                request.lastName = passengerModel.lastName;
            }
            request.gender = passengerModel.gender;
            request.birthday = passengerModel.birthday;
            request.nationality = passengerModel.nationality;
            request.mobilephone = passengerModel.mobilephone;
            request.mobilephoneFG = passengerModel.mobilephoneFG;
            request.email = passengerModel.email;

            request.flag = passengerModel.flag;

            ArrayList<IDCardChildModel> iDCardItemList_million = passengerModel.iDCardOperateItemList;
            ArrayList<CustomerIDCardOperateItemModel> iDCardItemList_server = new ArrayList<>();
            // Each ID card child is added by reference, which compiles because IDCardChildModel is
            // assignable to CustomerIDCardOperateItemModel; an empty list sends no cards.
            for (IDCardChildModel child : iDCardItemList_million) {
                iDCardItemList_server.add(child);
            }

            request.iDCardItemList = iDCardItemList_server;
            requestEntity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The response at this task index carries the ID the server gave the new
                    // member, and that ID becomes the cached entry's ID.
                    CustomerPassengerOperateResponse response = (CustomerPassengerOperateResponse) task.getResponseEntityArr()[index].getResponseBean();
                    refreshAdd(passengerModel, response.inforID);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            };

            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
                //游客登录，不访问网络，直接更新缓存
                String temp = String.valueOf(System.currentTimeMillis());
                // A guest member gets a local ID from the clock: for a millisecond value ending in
                // 123456789, the last nine digits are taken and the final one dropped, giving
                // 12345678, so the ID has at most eight digits and fits in an int.
                if (temp.length() > 9) {
                    temp = temp.substring(temp.length() - 9, temp.length() - 1);//取末尾9位中的前8位
                }
                int localID = StringUtil.toInt(temp);
                refreshAdd(passengerModel, localID);
                resultModel.setUnSync(false);
            } else {
                // Logged-in users go through the network, and the cache is changed only in the
                // success callback; a failure leaves the cached list as it was.
                senderService(resultModel, callBack, requestEntity);
            }
        }
        return resultModel;

    }

    /**
     * 删除证件
     */
    public SenderResultModel sendDeleteIDCard(final ArrayList<CustomerIDCardOperateItemModel> deletCardItemList, final int inforID, final int flag) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder errMsg) {
                // An ID of 0 stops the request, and the message is appended to errMsg.
                if (inforID == 0) {
                    errMsg.append("inforId can't be 0!");
                    return false;
                }
                return true;
            }

        }, "sendDeleteIDCard");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            CustomerPassengerOperateRequest request = new CustomerPassengerOperateRequest();

            // 业务类型：4成员管理
            request.businessType = 4;
            // 操作请求类型：4-修改 1-添加 2-删除
            request.operateType = 4;
            //操作对象的记录ID(修改、删除时必填)
            request.inforID = inforID;
            request.flag = flag;
            //删除的证件列表
            for (CustomerIDCardOperateItemModel model : deletCardItemList) {
                // Each card item is marked as a delete (2) while the request itself is an edit
                // (4); this changes the caller's items, and that same list object is sent.
                model.operateType = 2;
            }
            request.iDCardItemList = deletCardItemList;
            requestEntity.setRequestBean(request);

            // No cache is updated and there is no guest branch, so this call always goes to the
            // network once the check passes.
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int remoteID) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int remoteID) {
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;

    }

    /**
     * 删除成员
     */
    public SenderResultModel sendDeletePerson(final int inforID) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder errMsg) {
                if (inforID == 0) {
                    errMsg.append("inforID can't be 0!");
                    return false;
                }
                return true;
            }

        }, "sendDeletePerson");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            CustomerPassengerOperateRequest request = new CustomerPassengerOperateRequest();

            // 业务类型：4成员管理
            request.businessType = 4;
            // 操作请求类型：4-修改 1-添加 2-删除
            request.operateType = 2;
            // The delete request carries only the ID; no other member fields are sent.
            request.inforID = inforID;
            requestEntity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // On success the member is removed from the cached list by ID.
                    refreshDelet(inforID);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            };

            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
                //游客登录，不访问网络，直接更新缓存
                refreshDelet(inforID);
                resultModel.setUnSync(false);
            } else {
                senderService(resultModel, callBack, requestEntity);
            }
        }
        return resultModel;
    }

    /**
     * 编辑成员
     */
    public SenderResultModel sendEditPerson(final PersonModel passengerModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String methodName, StringBuilder errMsg) {
                // Editing needs an existing ID, so 0 is rejected before any request is built.
                if (passengerModel.inforID == 0) {
                    errMsg.append("passengerModel.inforID can't be 0!");
                    return false;
                }
                return true;
            }

        }, "sendEditPerson");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            CustomerPassengerOperateRequest request = new CustomerPassengerOperateRequest();

            // 业务类型：4成员管理
            request.businessType = 4;
            // 操作请求类型：4-修改 1-添加 2-删除
            request.operateType = 4;
            //操作对象的记录ID(修改、删除时必填)
            request.inforID = passengerModel.inforID;

            request.nameCN = passengerModel.nameCN;
            request.nameEN = passengerModel.nameEN;
            // The same slash split as in sendAddPerson fills missing name parts from the English
            // name.
            if((StringUtil.emptyOrNull(passengerModel.firstName) || StringUtil.emptyOrNull(passengerModel.lastName))
                    && !StringUtil.emptyOrNull(passengerModel.nameEN)){
                //英文名拆分为姓和名
                String[] names = passengerModel.nameEN.split("/");
                if (names!=null && names.length == 2){
                    request.lastName = names[0];
                    request.firstName = names[1];
                } else {
                    request.firstName = passengerModel.firstName;
                    request.lastName = passengerModel.lastName;
                }
            } else {
                request.firstName = passengerModel.firstName;
                request.lastName = passengerModel.lastName;
            }

            request.gender = passengerModel.gender;
            request.birthday = passengerModel.birthday;
            request.nationality = passengerModel.nationality;
            request.mobilephone = passengerModel.mobilephone;
            request.mobilephoneFG = passengerModel.mobilephoneFG;
            request.email = passengerModel.email;

            request.flag = passengerModel.flag;

            ArrayList<IDCardChildModel> iDCardItemList_million = passengerModel.iDCardOperateItemList;
            ArrayList<CustomerIDCardOperateItemModel> iDCardItemList_server = new ArrayList<>();
            // Card children are copied into a new list by reference, as in sendAddPerson.
            for (IDCardChildModel child : iDCardItemList_million) {
                iDCardItemList_server.add(child);
            }

            request.iDCardItemList = iDCardItemList_server;
            requestEntity.setRequestBean(request);

            SenderCallBack callBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The cache is refreshed with the caller's model, not with data from the
                    // response.
                    refreshEdit(passengerModel);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            };

            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin) {
                //游客登录，不访问网络，直接更新缓存
                refreshEdit(passengerModel);
                resultModel.setUnSync(false);
            } else {
                senderService(resultModel, callBack, requestEntity);
            }
        }
        return resultModel;
    }


}
