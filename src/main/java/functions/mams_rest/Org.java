/*
 * Finds a company by name through the org service, loads its departments and picks one department
 * to read employees from. getOrgByCompanyName posts to FIND_ORG_URL and walks the returned tree.
 * getOrg uses the company id to fetch departments from FIND_SUB_ORG_URL and caches them in
 * companyOrgs, keyed by orgsCompanyName. getRandomOrg and getHasEmployeesOrg call getOrg only when
 * that cache is missing or belongs to another company. Every request overwrites the shared result
 * and isPassed fields, so they always describe the latest call.
 */
package functions.mams_rest;

import com.beans.ORGBean;

import coms.AutoException;
import coms.Constants;

import frame.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 通过公司名，返回公司Bean org对象，所有组织用 List<ORGBean> 来包含
 * 1.通过公司名 查询对应的公司，返回一个公司bean
 * 2.再根据公司bean的id 去进行查询 公司下面的组织结果 返回一个List<ORGBean> 
 * 3.提供两个方法，返回 公司bean ，和 返回组织bean集合
 * */
public class Org {
	
	private Logger logger=LoggerFactory.getLogger(Org.class);
	/**
	 * Department chosen by getRandomOrg or getHasEmployeesOrg; each of them clears it before
	 * choosing.
	 */
	ORGBean selectOrg;
	public ORGBean getSelectOrg() {
		return selectOrg;
	}
	public void setSelectOrg(ORGBean selectOrg) {
		this.selectOrg = selectOrg;
	}
	boolean isPassed=false;//查询是否成功
	ArrayList<ORGBean> companyOrgs;//取得公司下所有的组织
	String orgsCompanyName;//companyOrgs 所属的公司
	/**
	 * Raw body of the most recent POST made by any method here.
	 */
	String result;
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	/**
	 * 根据名字 返回org对象
	 * @param orgs Arraylist<ORGBean>
	 * @param name 查询的名字
	 * @return
	 */
	public ORGBean getOrgByName(ArrayList<ORGBean> orgs,String name) {
		// Linear scan that returns the first element whose title equals name exactly, or null for
		// a null or empty list or no match.
		ORGBean bean=null;
		if(orgs!=null && orgs.size()>0) {
			for(int i=0;i<orgs.size();i++) {
				ORGBean org=orgs.get(i);
				String title=org.getTitle();
				if(title.equals(name)) {
					bean=org;
					break;
				}
			}
		}
		return bean;
	}
	/**
	 * 根据公司名返回公司 org对象
	 * @param companyName
	 * @return org对象
	 */
	public ORGBean getOrgByCompanyName(String companyName) {
		logger.info("通过公司名查询组织 ----------------- start ------------");
		ORGBean bean=null;
		String urlCompanyName="";
			try {
				/**
				 * 中文的URL请求url encode
				 */
				urlCompanyName = URLEncoder.encode(companyName, "utf-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
		// UTF-8 is a charset every Java platform must support, so the catch above does not run in
		// practice; URLEncoder also turns spaces into '+'.
		String url=Constants.FIND_ORG_URL+"/"+urlCompanyName;
		try {
			result=HttpHelper.post("",url );
			logger.info("getOrgByCompanyName --- "+result);
			// isOk is read from HttpHelper right after the post, so it reflects this request.
			this.isPassed=HttpHelper.isOk;//查询是否成功
			logger.info("getOrgByCompanyName : "+this.isPassed);
			if(this.isPassed) {
				JSONArray array=new JSONArray(result);
				if(array.length()==0) {
					logger.error("通过公司名称"+companyName+"查询公司： 无数据");
					isPassed=false;
				}else{
					boolean isWhile=true;
					// Only index 0 is followed at each level, and later siblings are never
					// checked. For [A{children:[B{children:[]}]}] with companyName "B", A is
					// checked, then B matches and the loop stops.
					while(isWhile) {
						JSONObject orgJson=array.getJSONObject(0);/* 数组里面的第一个包括公司组织bean */
						// array is switched to the children before the bean is built, so the bean
						// carries its own children and the next pass reads them.
						array=orgJson.getJSONArray("children");
						String code=orgJson.getString("code");
						// getBoolean throws if "expand" is missing or not a boolean; the outer
						// catch then clears isPassed.
						String expand=String.valueOf(orgJson.getBoolean("expand"));
						String id=orgJson.getString("id");
						String employee=String.valueOf(orgJson.getBoolean("employee"));
						String orgPath=orgJson.getString("orgPath");
						String title=orgJson.getString("title");
						
						ORGBean org=new ORGBean(expand, code, orgPath, array, id, employee, title);
						logger.info("得到 -- "+org.toString());
						logger.info(title+"--"+companyName+"--"+title.equals(companyName));
						// The title check runs before the empty-children check, so a matching leaf
						// is still returned.
						if(title.equals(companyName)) {
							isWhile=false;
							bean=org;
							logger.info(" company : "+bean.toString());
						}
						if(array.length()==0){
							isWhile=false;
							break;
						}
					}
					if(bean==null) {
						logger.error("通过公司名称"+companyName+"查询公司： 没有匹配的组织");
						isPassed=false;
					}
				}
			}else {
				logger.info("getOrgByCompanyName : "+this.isPassed);
			}
		} catch (Exception e) {
			e.printStackTrace();
			isPassed=false;
		}
		// Null when the request fails, the list is empty, no node on that path matches, or any
		// exception occurs; isPassed is then false.
		return bean;
	}
	/**
	 * 根据公司名称获取所有的部门
	 * @param companyName
	 */
	public void getOrg(String companyName) {
		// Departments of an earlier company are dropped first.
		this.companyOrgs=null;
		// The name is recorded even if the lookup fails; because companyOrgs stays null, the next
		// call retries.
		this.orgsCompanyName=companyName;
		ORGBean companyBean=getOrgByCompanyName(companyName);
		if(this.isPassed) {
			// isPassed can only be true here when getOrgByCompanyName found a bean, so companyBean
			// is not null.
			String companyOrgId=companyBean.getId();
			String url=Constants.FIND_SUB_ORG_URL+"/"+companyOrgId;
			JSONArray array;
			try {
				result=HttpHelper.post("",url);
				logger.info("getOrg --- "+result);
				isPassed=HttpHelper.isOk;
				if(this.isPassed) {
					array=new JSONArray(result);
					if(array.length()==0) {
						logger.error("通过公司名称"+companyName+"查询组织机构： 无数据");
						isPassed=false;
					}else {
						//公司下有数据 开始装载 Arraylist<ORGBean>
						this.companyOrgs=new ArrayList<ORGBean>();
						
						for(int i=0;i<array.length();i++) {
							JSONObject orgJson=array.getJSONObject(i);
							String code=orgJson.getString("code");
							String expand=String.valueOf(orgJson.getBoolean("expand"));
							String id=orgJson.getString("id");
							String employee=String.valueOf(orgJson.getBoolean("employee"));
							String orgPath=orgJson.getString("orgPath");
							String title=orgJson.getString("title");
							// Children are stored as null; callers here use only id and title.
							ORGBean bean=new ORGBean(expand, code, orgPath, null, id, employee, title);
							this.companyOrgs.add(bean);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				isPassed=false;
			}
		}else {
			logger.error("通过公司查询不到数据");
		}
	}
	
	/**
	 * 通过所传入的公司
	 * 查询公司下机构部门
	 * 查询到部门就用
	 * 没有就随机选一个部门
	 * @param companyName
	 * @return
	 */
	public ORGBean getRandomOrg(String companyName,String deptName) {
		logger.info("getRandomOrg params : "+"companyName="+companyName+", deptName="+deptName);
		// The department list is fetched once per company and reused while companyName stays the
		// same.
		if(companyOrgs==null || !companyName.equals(orgsCompanyName)) {
			getOrg(companyName);
		}
		// selectOrg is cleared, so a failed match takes the random fallback.
		selectOrg=null;
		if(this.companyOrgs!=null && this.companyOrgs.size()>=1) {
			int allSize=this.companyOrgs.size();
			for(int i=0;i<this.companyOrgs.size();i++) {
				ORGBean dept=this.companyOrgs.get(i);
				String title=dept.getTitle();
				logger.info("company has："+"dept "+title);
				// Both sides are trimmed, so "Sales " matches "Sales", whereas getHasEmployeesOrg
				// compares exactly.
				if(title.trim().equals(deptName.trim())) {
					selectOrg=dept;
					logger.info("selectOrg : "+selectOrg.toString());
					break;
				}
			}
			if(selectOrg==null) {
				logger.info("找不到该部门，将随机选取一个部门");
				if(allSize==1) {
					selectOrg=this.companyOrgs.get(0);
				}else{
					// nextInt(allSize) gives an index from 0 to allSize-1; with 4 departments it
					// picks 0, 1, 2 or 3, and allSize is reused as that index.
					Random random=new Random();
					allSize=random.nextInt(allSize);
					selectOrg=this.companyOrgs.get(allSize);
					logger.info("select org : "+selectOrg.toString());
				}
			}
		}else {
			// No departments were loaded, so null is returned.
			this.isPassed=false;
		}
		return selectOrg;
		
	}
	
	/**
	 * Prefers the department titled deptName if it has employees; otherwise it takes the first
	 * department, in list order, whose employee query returns a list. Each check is a separate
	 * POST, and an AutoException from findSubEmployeesByOrgId propagates to the caller.
	 */
	public ORGBean getHasEmployeesOrg(String companyName,String deptName) {
		selectOrg=null;
		if(this.companyOrgs==null || !companyName.equals(orgsCompanyName)) {
			getOrg(companyName);
		}
		if(this.companyOrgs!=null && this.companyOrgs.size()>=1) {
			for(int i=0;i<companyOrgs.size();i++) {
				ORGBean dept=companyOrgs.get(i);
				String title=dept.getTitle();
				if(title.equals(deptName)) {
					String id=dept.getId();
					// This call overwrites isPassed and result, so they describe the last
					// department checked.
					ArrayList<ORGBean> subOrgBeans=findSubEmployeesByOrgId(id);
					if(subOrgBeans!=null) {
						selectOrg=dept;//成功取得指定部门
						break;
					}else {
						logger.info(deptName+" --- not employee ");
					}
				}
			}
			if(selectOrg==null) {
				logger.info("选择第一个有人员的部门");
				for(int i=0;i<companyOrgs.size();i++) {
					ORGBean dept=companyOrgs.get(i);
						String id=dept.getId();
						ArrayList<ORGBean> subOrgBeans=findSubEmployeesByOrgId(id);
						if(subOrgBeans!=null) {
							selectOrg=dept;//成功取得有人员的部门
							break;
						}
				}
				// Every department returned no employees, so isPassed is cleared.
				if(selectOrg==null) {
					this.isPassed=false;
					logger.error(companyName+" 没人 可选");
				}
			}
		}else {
			this.isPassed=false;
		}
		return selectOrg;
		
	}
	public ArrayList<ORGBean> findSubEmployeesByOrgId(String orgId){
		ArrayList<ORGBean> subOrgBeans=null;//查询失败或无数据时返回null
		// orgId is appended directly to the constant, with no "/" added here as the other URLs do.
		String url=Constants.FIND_SUB_EMPLOYEES_URL+orgId;
		try {
			result=HttpHelper.post("", url);
			logger.info("findSubEmployeesByOrgId --- "+result);
			isPassed=HttpHelper.isOk;
			if(isPassed) {
				// A JSONException is only logged: isPassed keeps the value from isOk, and if
				// parsing fails partway through the loop, the partly filled list is returned.
				try {
					JSONArray array=new JSONArray(result);
					if(array.length()==0) {
						logger.error("通过组织ID"+orgId+"查询组织组织无员工");
						isPassed=false;
					}else {
						//装载data
						subOrgBeans=new ArrayList<ORGBean>();
						for(int i=0;i<array.length();i++) {
							JSONObject orgJson=array.getJSONObject(i);
							String code=orgJson.getString("code");
							String expand=String.valueOf(orgJson.getBoolean("expand"));
							String id=orgJson.getString("id");
							String employee=String.valueOf(orgJson.getBoolean("employee"));
							// orgPath is optional in this response; when it is missing the field
							// stays "".
							String orgPath="";
							try {
								orgPath=orgJson.getString("orgPath");
							} catch (Exception e) {
							}
							String title=orgJson.getString("title");
							ORGBean bean=new ORGBean(expand, code, orgPath, null, id, employee, title);
							subOrgBeans.add(bean);
						}
					}
				} catch (JSONException e) {
					logger.info("JSON解析错误");
				}
			}
			// Null when the request fails or the array is empty.
			return subOrgBeans;
		} catch (Exception e) {
			// Failures outside JSON parsing, including errors from the post itself, are rethrown
			// as AutoException.
			throw new AutoException("服务器异常");
		}
	}
	/**
	 * Same department query as getOrg, but by id: the list is returned, not cached, and
	 * companyOrgs is left unchanged.
	 */
	public ArrayList<ORGBean> findSubOrgsById(String orgId) {

		ArrayList<ORGBean> subOrgBeans=null;
		String url=Constants.FIND_SUB_ORG_URL+"/"+orgId;
		JSONArray array;
		try {
			result=HttpHelper.post("",url );
			logger.info("findSubOrgsById --- "+result);
			isPassed=HttpHelper.isOk;
			if(isPassed) {
				try {
					array=new JSONArray(result);
					if(array.length()==0) {
						logger.error("通过公司名称"+orgId+"查询组织机构： 无数据");
						isPassed=false;
					}else {
						//有数据 开始装载 Arraylist<ORGBean>
						subOrgBeans=new ArrayList<ORGBean>();
						
						for(int i=0;i<array.length();i++) {
							JSONObject orgJson=array.getJSONObject(i);
							String code=orgJson.getString("code");
							String expand=String.valueOf(orgJson.getBoolean("expand"));
							String id=orgJson.getString("id");
							String employee=String.valueOf(orgJson.getBoolean("employee"));
							String orgPath="";
							try {
								orgPath=orgJson.getString("orgPath");
							} catch (Exception e) {
							}
							String title=orgJson.getString("title");
							ORGBean bean=new ORGBean(expand, code, orgPath, null, id, employee, title);
							subOrgBeans.add(bean);
						}
					}
				} catch (JSONException e) {
					logger.error("JSON 解析错误");
				}
			}
			return subOrgBeans;
		} catch (Exception e) {
			throw new AutoException("服务器异常");
		}
		
	}
	/**
	 * 返回该公司下员工
	 */
	public ArrayList<ORGBean> getUsers(String companyName,String deptName) {
		ArrayList<ORGBean> empleeyBeans=null;
		// getHasEmployeesOrg already queried this department's employees; the same query is posted
		// again here to return the list.
		ORGBean bean=getHasEmployeesOrg(companyName,deptName);
		if(bean==null) {
			this.isPassed=false;
			logger.error("该公司下无员工");
		}else {
			empleeyBeans=findSubEmployeesByOrgId(bean.getId());
		}
		return empleeyBeans;
		
	}
	/**
	 * 返回指定部门下员工
	 * @return
	 */
	public ArrayList<ORGBean> getDeptUsers(ORGBean deptBean) {
		ArrayList<ORGBean> empleeyBeans=null;
		// A null department gives null and isPassed false without any request.
		if(deptBean==null) {
			this.isPassed=false;
			logger.error("该公司下无员工");
		}else {
			empleeyBeans=findSubEmployeesByOrgId(deptBean.getId());
		}
		return empleeyBeans;
		
	}
}
