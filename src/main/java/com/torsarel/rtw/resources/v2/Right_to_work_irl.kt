/*
 * Holds, as one module-internal JSON text, the definition of a document category for proving the
 * right to work in the Republic of Ireland, listing eight accepted documents. Each document entry
 * carries its behaviour flags, photo instructions, form fields with optional date limits or picker
 * choices, and follow-up questions. Entries refer to each other by documentIdentifier: the
 * passport's residency rule for the OTHER nationality group names three documents that are defined
 * later in the same list. Renaming an identifier therefore means updating every place in this text
 * that names it.
 */
package com.torsarel.rtw.resources.v2

/**
 * A raw string does no escaping, but a dollar sign followed by a name would still be substituted,
 * so one must not be added to any text value. The opening brace sits right after the quotes and
 * the closing brace is at column zero, so the common indent is zero and trimIndent leaves the text
 * as written. The date limits are in months: -1200 to -192 is 100 to 16 years. Only the EU/EEA
 * card's expiry field uses 0 rather than -1200 as its lower limit. On the birth certificate, a
 * negative answer to Q1 leads to EXIT with a message.
 */
internal val right_to_work_irl = """{
  "categoryName": "Right to Work Ireland",
  "categoryIdentifier": "RIGHT_TO_WORK_IRL",
  "categoryDescription": "Documents that prove a candidate's right to work in the Republic of Ireland.",
  "timeLimitedPermitTypes": [],
  "documents": [
    {
      "documentIdentifier": "PASSPORT",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Passport",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the passport's details page (this contains the portrait and the details above)."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter passport number",
          "fieldTitle": "Passport Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "UK",
            "EEA",
            "SWITZERLAND",
            "CHANNEL_ISLANDS",
            "ISLE_OF_MAN",
            "REPUBLIC_OF_IRELAND",
            "OTHER"
          ],
          "requirementType": "MANDATORY",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter Expiry Date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [
        {
          "nationalityGroup": "OTHER",
          "requiresDocuments": [
            "PASSPORT_ENDORSED_STAMP",
            "ACCESS_TO_LABOUR_MARKET_LETTER",
            "MISC_DOCUMENT"
          ]
        }
      ],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": "TD3",
      "containsFace": true
    },
    {
      "documentIdentifier": "IRISH_PASSPORT_CARD",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Irish Passport Card",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the card.",
        "Take a photo of the rear of the card."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter the card number",
          "fieldTitle": "Card Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "REPUBLIC_OF_IRELAND"
          ],
          "requirementType": "MANDATORY",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": "TD1",
      "containsFace": true
    },
    {
      "documentIdentifier": "IRISH_BIRTH_ADOPTION_CERT",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Irish Birth/Adoption Certificate",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the certificate."
      ],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [
        {
          "questionReference": "Q1",
          "questionContent": "Does the Birth/Adoption certificate contain the parents details?",
          "positiveAction": {
            "action": "CONTINUE",
            "messageToDisplay": null
          },
          "negativeAction": {
            "messageToDisplay": "This is not a valid Right to Work document.",
            "action": "EXIT"
          }
        }
      ],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "EU_EEA_NATIONAL_ID_CARD",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "EU or EEA National ID Card",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the card.",
        "Take a photo of the rear of the card."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter the card number",
          "fieldTitle": "Card Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "EEA",
            "SWITZERLAND"
          ],
          "requirementType": "MANDATORY",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": "TD1",
      "containsFace": true
    },
    {
      "documentIdentifier": "IRISH_RESIDENCE_PERMIT",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Irish Residence Permit (or GNIB Card)",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the rear of the document."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter the document number",
          "fieldTitle": "Document Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "PICKER",
          "placeholderText": "Select type of stamp",
          "fieldTitle": "Stamp Type",
          "documentProperty": "PERMIT_TYPE",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD",
          "pickerItems": [
            {
              "displayName": "Type 1",
              "value": "TYPE_1",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 1G",
              "value": "TYPE_1G",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 2",
              "value": "TYPE_2",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 4",
              "value": "TYPE_4",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 5",
              "value": "TYPE_5",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 6",
              "value": "TYPE_6",
              "group": "Stamp Types"
            }
          ],
          "requirementType": "MANDATORY"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": true
    },
    {
      "documentIdentifier": "PASSPORT_ENDORSED_STAMP",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Passport Endorsed Stamp (Visa stamp in current passport)",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the stamp."
      ],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "PICKER",
          "placeholderText": "Select type of stamp",
          "fieldTitle": "Stamp Type",
          "documentProperty": "PERMIT_TYPE",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD",
          "pickerItems": [
            {
              "displayName": "Type 1",
              "value": "TYPE_1",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 1G",
              "value": "TYPE_1G",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 2",
              "value": "TYPE_2",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 4",
              "value": "TYPE_4",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 5",
              "value": "TYPE_5",
              "group": "Stamp Types"
            },
            {
              "displayName": "Type 6",
              "value": "TYPE_6",
              "group": "Stamp Types"
            }
          ],
          "requirementType": "MANDATORY"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "ACCESS_TO_LABOUR_MARKET_LETTER",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Access to Labour Market Letter from INIS",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of every page of the document."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter the document number",
          "fieldTitle": "Document Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "MISC_DOCUMENT",
      "categoryIdentifier": "RIGHT_TO_WORK_IRL",
      "documentName": "Misc. Document",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of every page of the document."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter the document number",
          "fieldTitle": "Document Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "OPTIONAL",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter expiry date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    }
  ]
}""".trimIndent()
