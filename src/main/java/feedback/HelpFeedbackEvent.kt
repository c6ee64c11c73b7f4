package feedback

/** The two requests the help screen offers: asking for help, or sending a comment. */
enum class HelpFeedbackEvent { OptionOne, OptionTwo }
