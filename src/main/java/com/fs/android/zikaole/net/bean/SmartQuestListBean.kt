package com.fs.android.zikaole.net.bean

//冲刺智能卷
class SmartQuestListBean
