package dialogs;

/** The back key on the redeem dialog closes it. */
public final class RedeemKeyListener extends ExitAppKeyListener {
    public RedeemKeyListener(RedeemDialogFragment fragment) {
        super(fragment);
    }
}
