package com.baijiayun.liveuibase.widgets.courseware.models

/** The courseware manager's tabs: the class's documents, the cloud disk, the homework. */
enum class TabState { DocFile, CloudFile, HomeworkFile }
