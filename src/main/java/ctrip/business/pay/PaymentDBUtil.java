/*
 * Builds card-type data for payment screens from server CreditCardModels and display rows read
 * from the ctripBusiness database through named queries in DbManage. Cards go through
 * CreditCardUtil.transFatherToChildClassFor3 to become view models. Results can be filtered by a
 * whitelist of paymentWayID or by keyword. getCardInfoMap de-duplicates the cards, adds any Ali
 * debit card rows, sorts them by DataSort and groups them into a map keyed by the uppercase first
 * pinyin letter, with a "-1" bucket for rows whose CategoryBitmap is 1.
 */
package ctrip.business.pay;

import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.pay.model.CardTableModel;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.payment.model.CreditCardModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PaymentDBUtil {
    /**
     * Looks up the display rows for one card type and returns an empty list, never null, when the
     * card is null, the query throws SqliteException or the query returns null.
     */
    private static ArrayList<CardTableModel> addCardInfoFromDB(CreditCardModel cardModel) {
        ArrayList<CardTableModel> list = new ArrayList<>();
        if (cardModel != null) {
            String sqlName = "";
            Map<String, Object> argsMap = new HashMap<>();
            // Overseas cards (status bit 2) are looked up by ItemCode; other cards choose a query
            // and a SubID column from their category, with every category other than DC, CCD and
            // CCY using the ALI column.
            if ((cardModel.cardStatusBitMap & 2) == 2) {
                sqlName = "getForeignNameByItemCode";
                argsMap.put("ItemCode", cardModel.cardTypeID);
            } else {
                if(null != cardModel.cardTypeCategory){
                    switch (cardModel.cardTypeCategory) {
                        case DC:
                        {
                            sqlName = "getDCNameByCardTypeID";
                            argsMap.put("SubID_DC", cardModel.cardTypeID);
                            break;
                        }
                        case CCD:
                        {
                            sqlName = "getCDDNameByCardTypeID";
                            argsMap.put("SubID_CCD", cardModel.cardTypeID);
                            break;
                        }
                        case CCY:
                        {
                            sqlName = "getCDYNameByCardTypeID";
                            argsMap.put("SubID_CCY", cardModel.cardTypeID);
                            break;
                        }
                        default:
                        {
                            sqlName = "getALINameByCardTypeID";
                            argsMap.put("SubID_ALI", cardModel.cardTypeID);
                            break;
                        }
                    }
                }
            }
            try {
                list = DbManage.getAccessor(DbManage.DBType.ctripBusiness).query(sqlName, CardTableModel.class, argsMap);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }
        return list == null ? new ArrayList<CardTableModel>() : list;
    }

    /**
     * Removes, in place, each item whose paymentWayID is not in whiteList; a null or empty
     * whiteList leaves the list unchanged.
     */
    public static void filterWithWhiteList(ArrayList<? extends CreditCardViewItemModel> list, ArrayList<String> whiteList) {
        if (whiteList != null && whiteList.size() > 0) {
            if (list != null && list.size() > 0) {
                // Items are removed through the iterator so the loop can drop entries while it
                // walks the list.
                Iterator<? extends CreditCardViewItemModel> iter = list.iterator();
                while (iter.hasNext()) {
                    CreditCardViewItemModel item = iter.next();
                    if (!whiteList.contains(item.paymentWayID)) {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Applies the same whitelist filter to every bucket under a non-null key. Buckets that end up
     * empty stay in the map.
     */
    public static void filterWithWhiteList(HashMap<String, ArrayList<CardTableModel>> map, ArrayList<String> whiteList) {
        if (whiteList != null && whiteList.size() > 0) {
            if (map != null && map.size() > 0) {
                for (String key : map.keySet()) {
                    if (key != null) {
                        ArrayList<CardTableModel> list = map.get(key);
                        Iterator<CardTableModel> iter = list.iterator();
                        while (iter.hasNext()) {
                            CardTableModel item = iter.next();
                            if (!whiteList.contains(item.paymentWayID)) {
                                iter.remove();
                            }
                        }
                        // Puts back the same list under an existing key, which does not change the
                        // map's structure while its keySet is being iterated.
                        map.put(key, list);
                    }
                }
            }
        }
    }

    /**
     * Loads every row with a non-zero SubID_ALI, leaving out debit card types the user already
     * holds; any exception is printed and leaves the list empty.
     */
    private static ArrayList<CardTableModel> getAllAliDebitCard(ArrayList<Integer> dcSubID_List) {
        ArrayList<CardTableModel> list = new ArrayList<>();
        try {
            Map<String, Object> argsMap = new HashMap<>();
            if (dcSubID_List != null && dcSubID_List.size() > 0) {
                // ArrayList.toString gives "[3, 7]", so stripping the brackets yields the clause
                // "SubID_DC not in (3, 7) and SubID_ALI != 0".
                String tmpStr = dcSubID_List.toString();
                tmpStr = "SubID_DC not in (" + tmpStr.substring(1, tmpStr.length() - 1) + ") and SubID_ALI != 0";
                argsMap.put("whereQuery", tmpStr);
            } else {
                argsMap.put("whereQuery", "SubID_ALI != 0");
            }
            list = DbManage.getAccessor(DbManage.DBType.ctripBusiness).query("getAllAliDebitCard", CardTableModel.class, argsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns, in input order, the non-null rows that match keyword; a null or empty list yields
     * an empty list.
     */
    public static ArrayList<CardTableModel> getAssioateCardForCredit(ArrayList<CardTableModel> list, String keyword) {
        ArrayList<CardTableModel> assioateList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (CardTableModel cardItem : list) {
                if (cardItem != null && isKeywordAssioateResult(keyword, cardItem)) {
                    assioateList.add(cardItem);
                }
            }
        }
        return assioateList;
    }

    /**
     * Keeps only cards with status bit 1 set, as full-detail view models, and drops a card when
     * the database has no display row for its type.
     */
    public static ArrayList<CreditCardViewItemModel> getCardInfoListForUsedCard(
            ArrayList<CreditCardModel> list, String keyword) {
        ArrayList<CreditCardViewItemModel> tmpList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CreditCardModel cardItem : list) {
                if (cardItem != null && (cardItem.cardStatusBitMap & 0x1) == 0x1) {
                    CreditCardViewItemModel tmpModel = new CreditCardViewItemModel();
                    tmpModel = CreditCardUtil.transFatherToChildClassFor3(tmpModel, cardItem, true);
                    if (tmpModel != null) {
                        ArrayList<CardTableModel> cardTableModels = addCardInfoFromDB(cardItem);
                        if (cardTableModels != null && cardTableModels.size() > 0) {
                            // The first database row supplies the name, which is stored both as
                            // the original and as the current display name.
                            tmpModel.cardTypeNameOrgin = cardTableModels.get(0).ItemName;
                            tmpModel.cardTypeName = tmpModel.cardTypeNameOrgin;
                            tmpList.add(tmpModel);
                        }
                    }
                }
            }
        }
        return tmpList;
    }

    /**
     * Returns a map that always holds a "-1" bucket, with the other buckets keyed by uppercase
     * first pinyin letter and filled in ascending DataSort order.
     */
    public static HashMap<String, ArrayList<CardTableModel>> getCardInfoMap(
            ArrayList<CreditCardModel> list, boolean needAliList, int supportPayType, String keyword) {

        HashMap<String, ArrayList<CardTableModel>> map = new HashMap<>();
        ArrayList<Integer> dcSubID_List = new ArrayList<>();
        ArrayList<CardTableModel> tmpList = new ArrayList<>();
        map.put("-1", new ArrayList<CardTableModel>());
        Set<Integer> set = new HashSet<>();

        if (list != null && list.size() > 0) {
            for (CreditCardModel item : list) {
                // Only the first card of each cardTypeID is used; later cards of the same type are
                // skipped.
                if(set.contains(item.cardTypeID)){
                    continue;
                }else{
                    set.add(item.cardTypeID);
                }

                // DC type ids are gathered so that getAllAliDebitCard can leave those types out.
                if (item.cardTypeCategory.getValue() == PaymentCardTypeCategoryEnum.DC.getValue()) {
                    dcSubID_List.add(item.cardTypeID);
                }
                ArrayList<CardTableModel> subTmpList = addCardInfoFromDB(item);
                for (CardTableModel tmpModel : subTmpList) {
                    // Database rows are filled without card details, since they describe card
                    // types rather than the user's cards.
                    tmpModel = (CardTableModel) CreditCardUtil.transFatherToChildClassFor3(tmpModel, item, false);
                    tmpList.add(tmpModel);
                }
            }
        }

        // Ali rows are added only when needAliList is true and PaymentType.containPayType reports
        // pay type 32 within supportPayType.
        if (needAliList && PaymentType.containPayType(supportPayType, 32)) {
            ArrayList<CardTableModel> aliList = getAllAliDebitCard(dcSubID_List);
            if (aliList != null && aliList.size() > 0) {
                tmpList.addAll(aliList);
            }
        }

        // Collections.sort is stable, so rows with equal DataSort keep the order in which they
        // were added.
        Collections.sort(tmpList, new SortByDataSort());

        for (CardTableModel tmpModel : tmpList) {
            putDataToMap(map, tmpModel);
        }

        return map;
    }

    /**
     * Unlike getCardInfoListForUsedCard, the model is kept when no database row matches;
     * cardTypeName is then set from whatever cardTypeNameOrgin already held.
     */
    public static CreditCardViewItemModel getCardViewModelFromResponseModel(CreditCardModel item) {
        CreditCardViewItemModel tmpModel = new CreditCardViewItemModel();
        tmpModel = CreditCardUtil.transFatherToChildClassFor3(tmpModel, item, true);
        if (tmpModel != null) {
            ArrayList<CardTableModel> cardTableModels = addCardInfoFromDB(item);
            if (cardTableModels != null && cardTableModels.size() > 0) {
                tmpModel.cardTypeNameOrgin = cardTableModels.get(0).ItemName;
            }
            tmpModel.cardTypeName = tmpModel.cardTypeNameOrgin;
        }
        return tmpModel;
    }

    /**
     * Two cards match when their card numbers are equal ignoring case and their cardTypeMain,
     * cardTypeId and cardInfoId are all equal; a null argument gives false.
     */
    public static boolean is2CardTheSameCard(CreditCardViewItemModel tmpModel, CreditCardViewItemModel compareToModel) {
        if (tmpModel != null && compareToModel != null) {
            if (tmpModel.getCardNum().equalsIgnoreCase(compareToModel.getCardNum()) &&
                    tmpModel.cardTypeMain == compareToModel.cardTypeMain &&
                    tmpModel.cardTypeId == compareToModel.cardTypeId &&
                    tmpModel.cardInfoId == compareToModel.cardInfoId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches when ItemName contains keyword exactly as written, or when ItemNamePY or ItemNameJP
     * starts with it ignoring case; for example "ab" matches a pinyin field of "ABC".
     */
    private static boolean isKeywordAssioateResult(String keyword, CardTableModel cardItem) {
        if (cardItem != null
                && (cardItem.ItemName.contains(keyword) || cardItem.ItemNamePY.toUpperCase().startsWith(keyword.toUpperCase())
                || cardItem.ItemNameJP.toUpperCase().startsWith(keyword.toUpperCase()))) {
            return true;
        }
        return false;
    }

    /**
     * Rows with CategoryBitmap 1 go to the "-1" bucket and all others to the bucket of their
     * uppercase first letter. A bucket is created when it is missing or empty, and an empty one is
     * replaced by a new list.
     */
    private static void putDataToMap(HashMap<String, ArrayList<CardTableModel>> map, CardTableModel cardItem) {

        String key = cardItem.ItemFirstLetterPY.toUpperCase();
        if (cardItem.CategoryBitmap == 1) {
            map.get("-1").add(cardItem);
        } else {
            if (map.get(key) != null && map.get(key).size() > 0) {
                map.get(key).add(cardItem);
            } else {
                ArrayList<CardTableModel> tmpList = new ArrayList<>();
                tmpList.add(cardItem);
                map.put(key, tmpList);
            }
        }
    }


}
