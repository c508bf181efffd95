package com.fs.android.zikaole.net.bean

/**
 *
 * @param Sex 性别
 * @param ProvinceId 省

 */
data class StudentInfoBean(


	/**
	 * 头像
	 */

	var Avatar: String?,

	/**
	 * 市
	 */
	var CityId: String?,

	/**
	 * 创建时间
	 */
	var CreatedAt: String?,

	/**
	 * 学员Id
	 */
	var Id: String?,

	/**
	 * 身份证
	 */
	var IdCard: String?,

	/**
	 * 上次学习时间
	 */
	var LastLearnTime: String?,

	/**
	 * 上次登录时间
	 */
	var LastLoginTime: String?,

	/**
	 * 学习状态
	 */
	var LearnStatus: String?,

	/**
	 * 电话号码
	 */
	var Phone: String?,

	/**
	 * 省
	 */
	var ProvinceId: String?,

	/**
	 * 姓名
	 */
	var RealName: String?,

	/**
	 * 区
	 */
	var RegionId: String?,

	/**
	 * 性别
	 */
	var Sex: Int?,

	/**
	 * 微信名称
	 */
	var WxName: String?,

	/**
	 * 学员身份
	 */
	var StudentRole: Int?,
	var City:StudentRegion?,
	var Province:StudentRegion?,
	var Region: StudentRegion?)
