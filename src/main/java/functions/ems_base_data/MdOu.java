/*
 * Loads company records from two remote endpoints and looks up one company by name.
 * findCurrentMdOu and findAllMdOuList post the same empty JSON object to different URLs. Each
 * parses the reply as a top-level array of objects with companyCode and ouName, resets and refills
 * the shared companies field, and returns it. getCompanyByCompanyName runs findCurrentMdOu and
 * scans that result, so it only finds companies from that list.
 */
package functions.ems_base_data;

import com.beans.AdminUserBean;
import com.beans.CompanyBean;

import coms.Constants;

import frame.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MdOu {
    private Logger logger = LoggerFactory.getLogger(MdOu.class);

    // 返回结果
    String result;

    // 所有公司
    ArrayList<CompanyBean> companies;

    // 我所属的公司
    CompanyBean myCompany;

    // geter和seter方法
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public CompanyBean getMyCompany() {
        return myCompany;
    }

    public void setMyCompany(CompanyBean myCompany) {
        this.myCompany = myCompany;
    }

    // 登录用户
    AdminUserBean loginUserBean;

    public MdOu(AdminUserBean loginUserBean) {
        super();
        this.loginUserBean = loginUserBean;
    }

    public MdOu() {
        super();
    }

    // 该用户所在的公司
    public ArrayList<CompanyBean> findCurrentMdOu() {
        // The list is reset first, so a failed call returns null rather than an earlier list.
        companies = null;
        logger.info("查询公司 ----------------- start ------------");
        String url = Constants.FIND_CURRENT_MD_OU_URL;
        String params = "{}";

        try {
            // An exception from the post is swallowed with no trace, and the method returns null.
            result = HttpHelper.post(params, url);
            logger.info("findCurrentMdOu --- " + result);
            try {
                // A reply that is not a JSON array fails here and is printed, leaving companies
                // null. A non-object element throws at the cast and ends the loop, keeping the
                // companies read so far.
                JSONArray array = new JSONArray(result);
                companies = new ArrayList<CompanyBean>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = (JSONObject) array.get(i);
                    try {
                        String companyCode = json.getString("companyCode");
                        String companyName = json.getString("ouName");
                        CompanyBean company = new CompanyBean(companyCode, companyName);
                        companies.add(company);
                    } catch (JSONException e) {
                        // An entry missing companyCode or ouName is skipped.
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
        }

        logger.info("查询公司 ----------------- end ------------");
        return companies;
    }

    // 所有公司
    public ArrayList<CompanyBean> findAllMdOuList() {
        companies = null;
        logger.info("查询公司 ----------------- start ------------");
        String url = Constants.FIND_ALL_MD_OU_LIST_URL;
        String params = "{}";

        try {
            // Parsing matches findCurrentMdOu, including the null result on a failed post or a
            // non-array reply.
            result = HttpHelper.post(params, url);
            logger.info("findCurrentMdOu --- " + result);
            try {
                JSONArray array = new JSONArray(result);
                companies = new ArrayList<CompanyBean>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = (JSONObject) array.get(i);
                    try {
                        String companyCode = json.getString("companyCode");
                        String companyName = json.getString("ouName");
                        CompanyBean company = new CompanyBean(companyCode, companyName);
                        companies.add(company);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
        }

        logger.info("查询公司 ----------------- end ------------");
        return companies;
    }

    // 通过名称拿公司
    public CompanyBean getCompanyByCompanyName(String companyName) {
        // myCompany is cleared first, so a name that is not found returns null instead of the
        // previous match.
        myCompany = null;
        companies = findCurrentMdOu();
        if (companies != null && companies.size() > 0) {
            for (CompanyBean compayBean : companies) {
                // The match is exact and case-sensitive, and the first company with that name is
                // kept. A null name matches nothing, so the method returns null.
                if (compayBean.getCompanyName().equals(companyName)) {
                    myCompany = compayBean;
                    break;
                }
            }

        }
        return myCompany;
    }

}
