/*
 * Queries the bank master list with paging, filter and sort values, and picks one bank from the
 * result at random as a BankBean. findMdBankListByCondition builds a JSON body by string
 * concatenation, posts it and stores the list in the inherited resultJSONArray field. getBank
 * reuses that field when it is set and runs the search only when it is null. Both methods share
 * the inherited resultJSONArray, result and status fields.
 */
package functions.ems_base_data;

import com.beans.BankBean;
import com.britevel.mam.BaseCase;

import coms.Constants;

import frame.HttpHelper;
import frame.JSONToBean;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MdBank extends BaseCase {
    // logger
    private static Logger logger = LoggerFactory.getLogger(MdBank.class);

    public static void main(String[] args) {
    }

  

    /**
     * @category 获得所有银行信息
     */
    public JSONArray findMdBankListByCondition(HashMap<Object, Object> inputParam) {
        logger.info(" findMdBankListByCondition ------- start -------------------");
        String currentPage = "1";
        String pageSize = "10";
        String compCode = "";
        String compName = "";
        String bankName = "";
        String fieldName = "";
        String orderBy = "";
        if (inputParam != null) {
            // Each value is cast to String outside any try, so a non-String value throws
            // ClassCastException to the caller. A missing or null value falls back to its default:
            // a map holding only currentPage "2" asks for page 2 of 10 rows with empty filters and
            // no sort.
            currentPage = (String) inputParam.get("currentPage");
            if (currentPage == null) {
                currentPage = "1";
            }

            pageSize = (String) inputParam.get("pageSize");
            if (pageSize == null) {
                pageSize = "10";
            }
            compCode = (String) inputParam.get("compCode");
            if (compCode == null) {
                compCode = "";
            }

            compName = (String) inputParam.get("compName");
            if (compName == null) {
                compName = "";
            }

            bankName = (String) inputParam.get("bankName");
            if (bankName == null) {
                bankName = "";
            }

            fieldName = (String) inputParam.get("fieldName");
            if (fieldName == null) {
                fieldName = "";
            }

            orderBy = (String) inputParam.get("orderBy");
            if (orderBy == null) {
                orderBy = "";
            }

        }
        // 入参json串
        String params = "{\"page\":{\"currentPage\":" + currentPage + "," + "\"pageSize\":"
                + pageSize + "," + "\"recordCount\":0},\"params\":" + "{\"compCode\":\""
                + compCode + "\"," + "\"compName\":\"" + compName + "\"," + "\"bankName\":\""
                + bankName + "\"},"

                + "\"sortDTO\":{\"fieldName\":\"" + fieldName + "\"," + "\"orderBy\":\""
                + orderBy + "\"}}";
        // url地址
        String url = Constants.FIND_MD_BANK_LIST_BY_CONDITION_URL;

        // The body above inserts values unescaped, so currentPage and pageSize must be digits, and
        // the other values must not contain quotes or backslashes.
        // An earlier search's list is dropped first.
        resultJSONArray = null;
        try {
            result = HttpHelper.post(params, url);
            // status is read from HttpHelper right after the post, and the reply is parsed only
            // when status is true; otherwise resultJSONArray stays null.
            status = HttpHelper.isOk;
            logger.info("saveClaimHeadAndLine--------" + result);
            if (status) {
                try {
                    JSONObject datas = new JSONObject(result);
                    // A missing total or list throws inside this try and is printed, leaving the
                    // array null.
                    int total = datas.getInt("total");
                    // With total 0 the array stays null.
                    if (total > 0) {
                        resultJSONArray = datas.getJSONArray("list");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        logger.info(" 返回结果  ------" + status);
        logger.info(" findMdBankListByCondition ------- end -------------------");

        return resultJSONArray;
    }

    /**
     * @category 获得任意的银行，可以放入条件
     */
    public BankBean getBank(HashMap<Object, Object> inputParam) {
        BankBean bankBean = null;
        // Once a list is cached, inputParam is ignored, and every later call picks from that same
        // list.
        if (resultJSONArray == null) {
            resultJSONArray = findMdBankListByCondition(inputParam);
        }
        int size = resultJSONArray == null ? 0 : resultJSONArray.length();
        int index = 0;
        if (size > 0) {
            // A new Random seeded with the size is made on each call. With the same cached list,
            // every call therefore gets the same index and returns the same bank.
            Random random = new Random(size);
            index = random.nextInt(size);

        }
        // No bank found: null is returned.
        if (size == 0) {
            return bankBean;
        }
        JSONObject object = resultJSONArray.getJSONObject(index);
        try {
            // Each conversion error below is only printed and leaves bankBean null, so the caller
            // gets null just as for an empty search.
            bankBean = JSONToBean.parseJson2Object(BankBean.class, object);
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        } catch (SecurityException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        } catch (InvocationTargetException e) {

            e.printStackTrace();
        } catch (InstantiationException e) {

            e.printStackTrace();
        } catch (JSONException e) {

            e.printStackTrace();
        }
        logger.info(String.valueOf(bankBean));
        return bankBean;
    }

}
