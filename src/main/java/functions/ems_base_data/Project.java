/*
 * Requests the first page of posted projects from a remote endpoint, turns each entry into a
 * ProjectBean and picks one at random as the selected project. findPagedProjectList fills result,
 * projectList and selectProject in one pass. getSelectProject returns whatever the last call
 * picked, so the method must run first.
 */
package functions.ems_base_data;

import com.beans.ClaimBean;
import com.beans.ProjectBean;

import coms.Constants;
import coms.JSONUtil;

import frame.HttpHelper;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Project {
    private Logger logger = LoggerFactory.getLogger(Project.class);
    // 返回结果
    String result;

    // 项目
    ArrayList<ProjectBean> projectList;

    // 当前选取的项目信息
    ProjectBean selectProject;

    /**
     * @return the logger
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * @param logger the logger to set
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return the projectList
     */
    public ArrayList<ProjectBean> getProjectList() {
        return projectList;
    }

    /**
     * @param projectList the projectList to set
     */
    public void setProjectList(ArrayList<ProjectBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * @return the selectProject
     */
    public ProjectBean getSelectProject() {
        return selectProject;
    }

    /**
     * @param selectProject the selectProject to set
     */
    public void setSelectProject(ProjectBean selectProject) {
        this.selectProject = selectProject;
    }

    public void findPagedProjectList(ClaimBean claimHeadResBean) {
        logger.info("查询项目列表----------------start ------------");
        // The claim bean is only checked in order to log an error. The request body below is a
        // fixed string whose ouCode is empty.
        if (claimHeadResBean != null) {
            if (claimHeadResBean.getOuCode() == null) {

                logger.error("没有返回 oucode");

            }
        } else {
            logger.error("没有返回 oucode");

        }

        String url = Constants.FIND_PAGED_PROJECT_LIST_URL;
        // The body always asks for page 1 with 10 rows and isPost Y, so only the rows the server
        // returns for that first page are read.
        String jsonString = "{\"page\":{\"currentPage\":1,\"pageSize\":10,\"recordCount\":0},\"params\":{\"projectName\":\"\",\"projectCode\":\"\",\"isValidity\":\"\",\"isPost\":\"Y\",\"ouCode\":\"\"},\"sortDTO\":{\"fieldName\":\"\",\"orderBy\":\"\"}}";

        try {
            result = HttpHelper.post(jsonString, url);
            logger.info("findPagedProjectList--------" + result);
            JSONObject object = JSONUtil.toJSON(result);
            // A fresh list is made before total and list are read, so a reply without them leaves
            // an empty list and makes no new selection.
            projectList = new ArrayList<ProjectBean>();
            int total = object.getInt("total");
            JSONArray list = object.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject projectObject = (JSONObject) list.get(i);
                // Any missing or mistyped field throws to the single catch below, which ends the
                // loop and keeps the projects already added.
                ProjectBean projectbean = new ProjectBean(projectObject.getInt("projectId"),
                        projectObject.getString("buCode"), projectObject.getString("projectCode"),
                        projectObject.getString("projectName"), projectObject.getString("isValidity"),
                        projectObject.getString("isPost"), projectObject.getString("isParentValue"),
                        projectObject.getString("ouCode"));
                projectList.add(projectbean);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // A first call that fails before the list is built leaves it null, which counts as none.
        int size = projectList == null ? 0 : projectList.size();
        if (size > 0) {
            // The generator is seeded with the size, so lists of equal length give the same
            // position: with 10 projects, every call picks the same index. When the list is empty,
            // selectProject keeps its previous value.
            Random random = new Random(size);
            int i = random.nextInt(size);
            selectProject = projectList.get(i);
        }
        logger.info("查询项目列表----------------end ------------");
    }

}
