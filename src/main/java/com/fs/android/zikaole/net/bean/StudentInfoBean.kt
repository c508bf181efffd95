package com.fs.android.zikaole.net.bean

/**
 *
 * @param sex 性别
 * @param provinceId 省

 */
data class StudentInfoBean(


	/**
	 * 头像
	 */

	var avatar: String?,

	/**
	 * 市
	 */
	var cityId: String?,

	/**
	 * 创建时间
	 */
	var CreatedAt: String?,

	/**
	 * 学员Id
	 */
	var id: String?,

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
	var learnStatus: String?,

	/**
	 * 电话号码
	 */
	var phone: String?,

	/**
	 * 省
	 */
	var provinceId: String?,

	/**
	 * 姓名
	 */
	var realName: String?,

	/**
	 * 区
	 */
	var regionId: String?,

	/**
	 * 性别
	 */
	var sex: Int?,

	/**
	 * 微信名称
	 */
	var wxName: String?,

	/**
	 * 学员身份
	 */
	var studentRole: Int?,
	var city:StudentRegion?,
	var province:StudentRegion?,
	var region: StudentRegion?)
