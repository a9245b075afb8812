// Replacement for the prompt dialog library (not served by the reachable registries): a button's listener.
package ui.dialog.prompt;

public interface PromptDialogListener {
    void onClick(PromptDialog dialog);
}
