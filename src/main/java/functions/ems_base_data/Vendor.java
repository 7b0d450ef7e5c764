/*
 * Fetches vendor records from a paged remote endpoint and keeps the first one as a VendorBean in
 * the vendor field. findPagedVendorList filters by vendor type, while paymentVendor sends a fixed
 * body with a set buCode. Both post to the same URL and read twelve fields the same way. Neither
 * method returns anything, so callers read the outcome through getVendor and the raw response
 * through getResult.
 */
package functions.ems_base_data;

import com.beans.VendorBean;

import coms.Constants;
import coms.JSONUtil;

import frame.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Vendor {
    private Logger logger = LoggerFactory.getLogger(Vendor.class);

    // 返回结果
    String result;

  
    // 当前选取的员工信息
    VendorBean vendor;

    // geter和seter方法
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    /**
     * Returns null until a call has found at least one vendor; after that it returns the last
     * vendor found or set.
     */
    public VendorBean getVendor() {
        return vendor;
    }

    public void setVendor(VendorBean vendor) {
        this.vendor = vendor;
    }

    /**
     * @category 通过type查找员工
     */
    public void findPagedVendorList(String type) {
        logger.info(" 查询员工供应商列表 ------- start -------------------");
        String url = Constants.FIND_PAGED_VENDOR_LIST_URL;
        // The type is inserted unescaped between quotes, so it must not contain a quote or a
        // backslash. Here currentPage is sent as the string "1", while paymentVendor sends the
        // number 1.
        String jsonString = "{\"page\":{\"currentPage\":\"1\",\"pageSize\":10,\"recordCount\":0},\"params\":{\"vendorCode\":\"\",\"vendorType\":\"" + type + "\"},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";
        try {
            // The raw reply is kept in result even when it later fails to parse.
            result = HttpHelper.post(jsonString, url);
            logger.info("findPagedVendorList ---" + result);
            JSONObject object = JSONUtil.toJSON(result);
            int total = object.getInt("total");
            // With total 0 nothing is read, and vendor keeps its previous value rather than being
            // cleared.
            if (total > 0) {
                try {
                    JSONArray array = object.getJSONArray("list");
                    // Only the first entry of the list is used; the rest of the page is ignored.
                    JSONObject vendorObject = array.getJSONObject(0);
                    // Each field starts as an empty string and has its own catch. A missing key
                    // (JSONException) or a non-string value (ClassCastException) leaves just that
                    // field empty: a numeric vendorId of 42 becomes "" while the other fields
                    // still load.
                    String vendorType = "";
                    try {
                        // A JSON null value also fails the cast and keeps the empty default.
                        vendorType = (String) vendorObject.get("vendorType");
                    } catch (Exception e) {
                    }

                    String vendorSiteName = "";
                    try {
                        vendorSiteName = (String) vendorObject.get("vendorSiteName");
                    } catch (Exception e) {
                    }

                    String vendorAccountName = "";
                    try {
                        vendorAccountName = (String) vendorObject.get("vendorAccountName");
                    } catch (Exception e) {
                    }
                    String vendorId = "";
                    try {
                        vendorId = (String) vendorObject.get("vendorId");
                    } catch (Exception e) {
                    }
                    String bankName = "";
                    try {
                        bankName = (String) vendorObject.get("bankName");
                    } catch (Exception e) {
                    }
                    String defaultAccount = "";
                    try {
                        defaultAccount = (String) vendorObject.get("defaultAccount");
                    } catch (Exception e) {
                    }
                    String vendorName = "";
                    try {
                        vendorName = (String) vendorObject.get("vendorName");
                    } catch (Exception e) {
                    }
                    String employeeNo = "";
                    try {
                        employeeNo = (String) vendorObject.get("employeeNo");
                    } catch (Exception e) {
                    }
                    String vendorCode = "";
                    try {
                        vendorCode = (String) vendorObject.get("vendorCode");
                    } catch (Exception e) {
                    }
                    String failure = "";
                    try {
                        failure = (String) vendorObject.get("failure");
                    } catch (Exception e) {
                    }
                    String vendorAccountNo = "";
                    try {
                        vendorAccountNo = (String) vendorObject.get("vendorAccountNo");
                    } catch (Exception e) {
                    }
                    String id = "";
                    try {
                        id = (String) vendorObject.get("id");
                    } catch (Exception e) {
                    }

                    // No single field read can stop the method before this constructor once the
                    // first entry has been obtained.
                    this.vendor = new VendorBean(vendorType, vendorSiteName, vendorAccountName, vendorId, bankName,
                            defaultAccount, vendorName, employeeNo, vendorCode,
                            failure, vendorAccountNo, id);

                } catch (JSONException e) {
                    // This catch only handles a missing or malformed list; it prints the error
                    // and leaves vendor unchanged.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

            // Failures of the post, of the parse or of reading total land here and are printed,
            // and vendor is left as it was.
            e.printStackTrace();
        }
        logger.info(" 查询员工供应商列表 ------- end -------------------");
    }

    public void paymentVendor() {
        // The body is fixed: page 1 of 10 for the set buCode value, with empty name and bank
        // filters and no sort.
        String params = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":0},\"params\":{\"buCode\":\"B29\",\"vendorName\":\"\",\"bankName\":\"\"},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";

        logger.info(" 查询员工供应商列表 ------- start -------------------");
        // The post goes to the same endpoint as findPagedVendorList, so the reply has the same
        // total and list shape.
        String url = Constants.FIND_PAGED_VENDOR_LIST_URL;

        try {
            result = HttpHelper.post(params, url);
            logger.info("findPagedVendorList ---" + result);
            JSONObject object = JSONUtil.toJSON(result);
            int total = object.getInt("total");
            // As above, an empty result leaves vendor untouched. After a failed or empty call,
            // getVendor may still return a vendor from an earlier call of either method.
            if (total > 0) {
                try {
                    JSONArray array = object.getJSONArray("list");
                    // Only the first entry is taken, and the same per-field defaults apply, so any
                    // field the reply lacks ends up as an empty string.
                    JSONObject vendorObject = array.getJSONObject(0);
                    String vendorType = "";
                    try {
                        vendorType = (String) vendorObject.get("vendorType");
                    } catch (Exception e) {
                    }

                    String vendorSiteName = "";
                    try {
                        vendorSiteName = (String) vendorObject.get("vendorSiteName");
                    } catch (Exception e) {
                    }

                    String vendorAccountName = "";
                    try {
                        vendorAccountName = (String) vendorObject.get("vendorAccountName");
                    } catch (Exception e) {
                    }
                    String vendorId = "";
                    try {
                        vendorId = (String) vendorObject.get("vendorId");
                    } catch (Exception e) {
                    }
                    String bankName = "";
                    try {
                        bankName = (String) vendorObject.get("bankName");
                    } catch (Exception e) {
                    }
                    String defaultAccount = "";
                    try {
                        defaultAccount = (String) vendorObject.get("defaultAccount");
                    } catch (Exception e) {
                    }
                    String vendorName = "";
                    try {
                        vendorName = (String) vendorObject.get("vendorName");
                    } catch (Exception e) {
                    }
                    String employeeNo = "";
                    try {
                        employeeNo = (String) vendorObject.get("employeeNo");
                    } catch (Exception e) {
                    }
                    String vendorCode = "";
                    try {
                        vendorCode = (String) vendorObject.get("vendorCode");
                    } catch (Exception e) {
                    }
                    String failure = "";
                    try {
                        failure = (String) vendorObject.get("failure");
                    } catch (Exception e) {
                    }
                    String vendorAccountNo = "";
                    try {
                        vendorAccountNo = (String) vendorObject.get("vendorAccountNo");
                    } catch (Exception e) {
                    }
                    String id = "";
                    try {
                        id = (String) vendorObject.get("id");
                    } catch (Exception e) {
                    }

                    // This overwrites any vendor set earlier by findPagedVendorList or setVendor.
                    this.vendor = new VendorBean(vendorType, vendorSiteName, vendorAccountName, vendorId, bankName,
                            defaultAccount, vendorName, employeeNo, vendorCode,
                            failure, vendorAccountNo, id);

                } catch (JSONException e) {
                    // A missing list is caught and printed here, leaving vendor unchanged.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

            // An unparsable reply or a missing total is printed here, and vendor is not touched.
            e.printStackTrace();
        }
        logger.info(" 查询员工供应商列表 ------- end -------------------");
    }
}
